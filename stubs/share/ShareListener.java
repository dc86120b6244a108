package share;

import android.app.Activity;

/**
 * Stand-in for the share SDK. No share app or SDK exists here, so every share is reported to the
 * callback as an error: sharing is not supported.
 */
public final class ShareListener {

    private ShareListener() {
    }

    /** Shares a web page to the platform; the callback learns the outcome. */
    public static void share(Activity activity, SharePlatform platform, String webUrl, Callback callback) {
        callback.onError(platform, new UnsupportedOperationException("分享不可用：" + platform));
    }

    /** Outcome of one share. */
    public interface Callback {

        void onResult(SharePlatform platform);

        void onError(SharePlatform platform, Throwable t);

        void onCancel(SharePlatform platform);
    }
}
