package d.f.a.s.p.b0;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for Glide's DiskCache (obfuscated as d.f.a.s.p.b0.a_2): downloaded image bytes by key.
 */
public interface a_2 {

    /** The cached file of the key, or null. */
    File get(String key);

    /** Stores the bytes under the key. */
    void put(String key, byte[] data) throws IOException;

    /** Makes the disk cache when Glide first needs it (DiskCache.Factory). */
    interface a_3 {

        /** The disk cache (build). */
        a_2 a();
    }
}
