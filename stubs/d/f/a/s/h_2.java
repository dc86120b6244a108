package d.f.a.s;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's MultiTransformation (obfuscated as d.f.a.s.h_2): applies several in order.
 */
public final class h_2 implements Transformation {

    private final Transformation[] transformations;

    public h_2(Transformation... transformations) {
        // Accepts an empty list and returns the source unchanged, where Glide throws.
        this.transformations = transformations;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Bitmap result = source;
        for (Transformation transformation : transformations) {
            result = transformation.transform(result, outWidth, outHeight);
        }
        return result;
    }
}
