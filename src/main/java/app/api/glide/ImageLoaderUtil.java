package app.api.glide;

import android.content.Context;

import d.f.a.RequestManager;
import d.f.a.c_2;

/**
 * The app's entry to Glide (as Glide's generated GlideApp): image requests for a screen.
 */
public final class ImageLoaderUtil {

    private ImageLoaderUtil() {
    }

    public static RequestManager with(Context context) {
        return c_2.a(context);
    }
}
