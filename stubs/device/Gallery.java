package device;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's photo gallery and camera (the system picker and the camera app, which
 * don't exist here): it holds the image files a test gives with {@link #provide(File...)}, or else
 * those the start names in the system property {@value #PROPERTY} (paths separated by
 * File.pathSeparator). The gallery hands back up to the asked number of them; the camera "takes"
 * the first one by copying it into the file it is given.
 */
public final class Gallery {

    /** System property naming the gallery's images when no test provided any. */
    public static final String PROPERTY = "ajin.gallery.image";

    private static List<File> provided;

    private Gallery() {
    }

    /** Puts these files in the gallery in place of what it held; no files empties it. */
    public static synchronized void provide(File... files) {
        provided = new ArrayList<>();
        for (File file : files) {
            provided.add(file);
        }
    }

    /** Up to max of the gallery's images that exist, in the order given. */
    public static synchronized List<File> pick(int max) {
        List<File> images = new ArrayList<>();
        for (File file : images()) {
            if (images.size() < max && file.isFile()) {
                images.add(file);
            }
        }
        return images;
    }

    /** Takes a photo into output: a copy of the first image; false (nothing written) when there is none. */
    public static boolean capture(File output) throws IOException {
        List<File> images = pick(1);
        if (images.isEmpty()) {
            return false;
        }
        Files.copy(images.get(0).toPath(), output.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return true;
    }

    private static List<File> images() {
        if (provided != null) {
            return provided;
        }
        List<File> images = new ArrayList<>();
        String paths = System.getProperty(PROPERTY, "");
        for (String path : paths.split(File.pathSeparator)) {
            if (!path.isEmpty()) {
                images.add(new File(path));
            }
        }
        return images;
    }
}
