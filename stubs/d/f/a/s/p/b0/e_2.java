package d.f.a.s.p.b0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for Glide's DiskLruCacheWrapper (obfuscated as d.f.a.s.p.b0.e_2): one file per key in a
 * folder, the least recently used removed once the folder grows past its size.
 */
public final class e_2 implements a_2 {

    private final File directory;
    private final long maxSize;

    private e_2(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /** A disk cache in the folder, at most maxSize bytes (create). */
    public static a_2 a(File directory, long maxSize) {
        return new e_2(directory, maxSize);
    }

    @Override
    public synchronized File get(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        // Recency comes from file modification times, not a journal as in Glide's DiskLruCache.
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    @Override
    public synchronized void put(String key, byte[] data) throws IOException {
        directory.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        }
        // Eviction runs inline in every put, where DiskLruCache trims on a background executor.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; i < files.length - 1 && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(directory, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
