package app;

import android.content.Context;

import java.io.File;

import n.a.a.f_2;
import n.a.a.g_2;

/**
 * Compresses a picked photo (through Luban, n.a.a.f_2) before it is uploaded.
 */
public final class ImageUtils {

    /** Receives the path of the image to upload. */
    public interface ImageResultListener {
        void onFileSelected(String filePath);
    }

    private ImageUtils() {
    }

    /**
     * Compresses the image at path into the cache folder and hands on the compressed file's path;
     * when compression fails the original path is handed on.
     */
    public static void compress(Context context, String path, ImageResultListener listener) {
        f_2.d(context).b(path).a(new g_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(File file) {
                listener.onFileSelected(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                listener.onFileSelected(path);
            }
        }).b();
    }
}
