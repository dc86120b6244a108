/*
 * Holds the empty cancel handler that camera listeners such as VideoSelectFileCallback call from
 * onCancel.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.CameraActivity;

public final class CameraCallbackHelper {
    // 拍摄回调的默认取消处理，不做任何事
    public static void cancelCameraCallback(CameraActivity.OnCameraListener callback) {
    }
}
