/*
 * Holds one File, supplied either through the one-argument constructor or through setFile, which
 * returns this. With the no-argument constructor, file stays null until setFile runs.
 */
package app.api.request;

import java.io.File;

import d.l.d.j.c_2;

public final class FaceImageUploadRequest implements c_2 {

    public File file;

    public FaceImageUploadRequest() {
        file = this.file;
    }

    public FaceImageUploadRequest setFile(File file) {
        this.file = file;
        return this;
    }

    public FaceImageUploadRequest(File file) {
        this.file = file;
    }

    @Override
    public String c() {
        return "index/imgUploadFace";
    }
}
