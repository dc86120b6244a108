package n.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for Luban (obfuscated as n.a.a.f_2), used as its own builder: compresses an image into
 * a JPEG in the target folder on a background thread, at most 1920 pixels on its longer side.
 */
public final class f_2 {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 60;

    private final Context context;
    private String path;
    private int ignoreKb = 100;
    private String targetDir;
    private c_2 filter;
    private g_2 listener;

    private f_2(Context context) {
        this.context = context;
    }

    /** Starts a compression (with). */
    public static f_2 d(Context context) {
        return new f_2(context);
    }

    /** The image to compress (load). */
    public f_2 b(String path) {
        this.path = path;
        return this;
    }

    /** Images up to this many KB are passed on as they are (ignoreBy). */
    public f_2 a(int kb) {
        ignoreKb = kb;
        return this;
    }

    /** The folder of the compressed file; the cache folder by default (setTargetDir). */
    public f_2 c(String dir) {
        targetDir = dir;
        return this;
    }

    /** Decides which images are compressed (filter). */
    public f_2 a(c_2 filter) {
        this.filter = filter;
        return this;
    }

    /** Receives the outcome (setCompressListener). */
    public f_2 a(g_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Runs the compression (launch). */
    public void b() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            main.post(listener::a);
        }
        new Thread(() -> {
            try {
                File result = compress();
                if (listener != null) {
                    main.post(() -> listener.a(result));
                }
            } catch (IOException | RuntimeException e) {
                if (listener != null) {
                    main.post(() -> listener.onError(e));
                }
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        File source = new File(path);
        if ((filter != null && !filter.a(path)) || source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        return out;
    }
}
