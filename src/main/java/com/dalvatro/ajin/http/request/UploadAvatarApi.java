package com.dalvatro.ajin.http.request;

import java.io.File;

import app.session.LoginSession;
import d.l.d.j.c_2;

/**
 * Uploads an avatar image; the server answers with the image's address.
 */
public final class UploadAvatarApi implements c_2 {

    public String user_id = LoginSession.getId();
    public File file;

    public UploadAvatarApi setFile(File file) {
        this.file = file;
        return this;
    }

    @Override
    public String c() {
        return "user/uploadAvatar";
    }
}
