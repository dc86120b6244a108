/*
 * Holds the empty cancel handler that ImageSelectCallback calls from onCancel, so a cancelled
 * selection does nothing.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

public final class ImageSelectCallbackHelper {
    // 图片选择回调的默认取消处理，不做任何事
    public static void cancelImageSelectCallback(ImageSelectActivity.ImageSelectCallback callback) {
    }
}
