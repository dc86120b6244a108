package app;

import android.widget.ImageView;

import com.dalvatro.ajin.other.AppConfig;

import app.api.glide.ImageLoaderUtil;

/**
 * Images the server names by a path relative to its base URL: the full address, and loading one
 * into a view.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    /** A full URL stays as it is; a path is put after the server's base URL. */
    public static String resolveUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return AppConfig.getHostUrl() + url.replaceFirst("^/+", "");
    }

    public static void load(ImageView view, String url) {
        ImageLoaderUtil.with(view.getContext()).load(resolveUrl(url)).into(view);
    }
}
