package d.f.a.s;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's Transformation (obfuscated; the app never names it): changes a loaded image.
 */
public interface Transformation {

    /** The image changed for a target of this size. */
    Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
