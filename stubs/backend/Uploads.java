package backend;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploads part of the replacement backend: index/imgUpload keeps the uploaded file (field "file")
 * and answers the URL it is served at; other parts find a file by that URL.
 */
public final class Uploads {

    private final Backend backend;
    private final Map<String, File> byUrl = new ConcurrentHashMap<>();

    public Uploads(Backend backend) {
        this.backend = backend;
        backend.route("index/imgUpload", call -> {
            call.user();
            return store(call);
        });
    }

    /** Keeps the call's uploaded file and answers its URL; refused when none came. */
    String store(Backend.Call call) throws Backend.Refused {
        File file = call.files.get("file");
        if (file == null || file.length() == 0) {
            throw new Backend.Refused("请选择图片");
        }
        String url = backend.fileUrl(file);
        byUrl.put(url, file);
        return url;
    }

    /** The uploaded file served at this URL, or null. */
    public File file(String url) {
        return url == null ? null : byUrl.get(url);
    }
}
