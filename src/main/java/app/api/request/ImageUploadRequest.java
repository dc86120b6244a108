/*
 * Wraps one File, given either to the constructor or to the chained setFile; c() returns
 * "index/imgUpload".
 */
package app.api.request;

import java.io.File;

import d.l.d.j.c_2;

public final class ImageUploadRequest implements c_2 {
    public File file;

    /**
     * Assigns the field to itself, so file stays null until setFile is called.
     */
    public ImageUploadRequest() {
        this.file = file;
    }

    public ImageUploadRequest setFile(File file) {
        this.file = file;
        return this;
    }

    public ImageUploadRequest(File file) {
        this.file = file;
    }

    @Override
    public String c() {
        return "index/imgUpload";
    }
}
