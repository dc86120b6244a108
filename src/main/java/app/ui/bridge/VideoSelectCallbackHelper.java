/*
 * Holds an empty cancel handler for video-select listeners, so calling it has no effect.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.VideoSelectActivity;

public final class VideoSelectCallbackHelper {
    // 视频选择回调的默认取消处理，不做任何事
    public static void cancelVideoSelectCallback(VideoSelectActivity.OnVideoSelectListener callback) {
    }
}
