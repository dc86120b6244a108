/*
 * Holds the empty cancel handler that LoginRegisterCallback calls from onCancel.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.RegisterActivity;

public final class RegisterCallbackHelper {
    // 注册回调的默认取消处理，不做任何事
    public static void cancelRegisterCallback(RegisterActivity.OnRegisterListener callback) {
    }
}
