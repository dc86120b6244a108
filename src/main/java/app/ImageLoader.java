package app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalvatro.ajin.other.AppConfig;

import d.f.a.RequestManager;

/**
 * The app's image helper over Glide (d.f.a.c_2): turns the server's image paths into full URLs and
 * loads them into image views. The screens name it under several packages; they all point here.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Glide's requests for this context. */
    public static RequestManager with(Context context) {
        return d.f.a.c_2.a(context);
    }

    /**
     * The full URL of an image or page path the server hands out: kept as it is when absolute (or
     * empty), else put after the server's base URL.
     */
    public static String toUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        String host = AppConfig.getHostUrl();
        if (host == null) {
            return path;
        }
        return host.replaceAll("/+$", "") + "/" + path.replaceFirst("^/+", "");
    }

    /** Same as {@link #toUrl(String)}. */
    public static String resolveUrl(String path) {
        return toUrl(path);
    }

    /** Same as {@link #toUrl(String)}. */
    public static String toFullUrl(String path) {
        return toUrl(path);
    }

    /** Loads the image at this path into the view. */
    public static void display(ImageView view, String path) {
        with(view.getContext()).a(toUrl(path)).a(view);
    }

    /** Same as {@link #display(ImageView, String)}, for icons. */
    public static void displayIcon(ImageView view, String path) {
        display(view, path);
    }

    /** Same as {@link #display(ImageView, String)}, for avatars. */
    public static void load(ImageView view, String path) {
        display(view, path);
    }

    /** Same as {@link #display(ImageView, String)}. */
    public static void loadImage(ImageView view, String path) {
        display(view, path);
    }
}
