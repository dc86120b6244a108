package d.f.a.s.p.b0;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Stand-in for Glide's LruResourceCache (obfuscated as d.f.a.s.p.b0.i_2): decoded remote images in
 * memory, at most maxSize bytes.
 */
public final class i_2 extends LruCache<String, Bitmap> {

    public i_2(int maxSize) {
        super(Math.max(maxSize, 1));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
