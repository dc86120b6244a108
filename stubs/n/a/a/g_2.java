package n.a.a;

import java.io.File;

/**
 * Stand-in for Luban's OnCompressListener (obfuscated as n.a.a.g_2); called on the main thread.
 */
public interface g_2 {

    /** Compression starts (onStart). */
    void a();

    /** The resulting file: the compressed copy, or the original when it was left as it is (onSuccess). */
    void a(File file);

    /** Compression failed. */
    void onError(Throwable e);
}
