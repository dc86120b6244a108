package com.dalvatro.ajin.http.request;

import java.io.File;
import java.util.List;

import d.l.d.j.c_2;

/**
 * Uploads up to eight photos in one request; the server answers their URLs in the same order.
 * Each photo goes in its own field (file1 to file8) so that the request's signature, which
 * leaves file fields out, matches what the server receives.
 */
public class UploadFilesRequest implements c_2 {

    public File file1;
    public File file2;
    public File file3;
    public File file4;
    public File file5;
    public File file6;
    public File file7;
    public File file8;

    /** The photos, in the order their URLs come back; more than eight are not sent. */
    public UploadFilesRequest setFiles(List<File> files) {
        File[] slots = new File[8];
        for (int i = 0; i < files.size() && i < slots.length; i++) {
            slots[i] = files.get(i);
        }
        file1 = slots[0];
        file2 = slots[1];
        file3 = slots[2];
        file4 = slots[3];
        file5 = slots[4];
        file6 = slots[5];
        file7 = slots[6];
        file8 = slots[7];
        return this;
    }

    @Override
    public String c() {
        return "freight/uploadFiles";
    }
}
