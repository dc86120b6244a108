package d.f.a.s.r.d;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import d.f.a.s.Transformation;

/**
 * Stand-in for Glide's RoundedCorners (obfuscated as d.f.a.s.r.d.e0): rounds the image's corners
 * by a radius in pixels.
 */
public final class e0 implements Transformation {

    private final int radius;

    public e0(int radius) {
        // Any radius is accepted, where Glide rejects a radius of zero or less.
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }
}
