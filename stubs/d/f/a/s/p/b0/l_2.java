package d.f.a.s.p.b0;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for Glide's MemorySizeCalculator (obfuscated as d.f.a.s.p.b0.l_2): two screens of
 * pixels for the memory cache and four for the bitmap pool, together at most 40% of the app's
 * memory class.
 */
public final class l_2 {

    private final int memoryCacheSize;
    private final int bitmapPoolSize;

    private l_2(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenBytes = metrics.widthPixels * metrics.heightPixels * 4;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = manager != null ? manager.getMemoryClass() : 64;
        int maxSize = (int) (memoryClass * 1024L * 1024L * 0.4f);
        int memory = screenBytes * 2;
        int pool = screenBytes * 4;
        if (memory + pool > maxSize) {
            float part = maxSize / 6f;
            memory = (int) (part * 2);
            pool = (int) (part * 4);
        }
        memoryCacheSize = memory;
        bitmapPoolSize = pool;
    }

    /** Bitmap pool size in bytes (getBitmapPoolSize). */
    public int b() {
        return bitmapPoolSize;
    }

    /** Memory cache size in bytes (getMemoryCacheSize). */
    public int c() {
        return memoryCacheSize;
    }

    /** Builds the calculator for a context (MemorySizeCalculator.Builder). */
    public static final class a_2 {

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** The calculator (build). */
        public l_2 a() {
            return new l_2(context);
        }
    }
}
