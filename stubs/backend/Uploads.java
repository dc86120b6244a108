package backend;

import java.io.File;

/**
 * Uploads part of the replacement backend: index/imgUpload keeps the image sent as "file" and
 * answers the URL it is served at.
 */
public final class Uploads {

    public Uploads(Backend backend) {
        backend.route("index/imgUpload", call -> {
            call.user();
            File file = call.files.get("file");
            if (file == null) {
                throw new Backend.Refused("请选择图片");
            }
            return backend.fileUrl(file);
        });
    }
}
