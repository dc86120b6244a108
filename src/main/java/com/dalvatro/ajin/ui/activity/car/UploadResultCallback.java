/*
 * Takes the upload response and hands response.getData() to the activity as the stored id for the
 * photo code held by its ImageCallback.
 */
package com.dalvatro.ajin.ui.activity.car;

import app.api.model.ApiResponse;
import d.l.d.m.a_2;
import d.l.d.m.e_2;

public class UploadResultCallback extends a_2<ApiResponse<String>> {

    public final ImageCallback imageCallback;

    public UploadResultCallback(ImageCallback imageCallback, e_2 listener) {
        super(listener);
        this.imageCallback = imageCallback;
    }

    @Override
    public void a(ApiResponse<String> response) {
        CarVerify_2Activity.notifyImageUploaded(imageCallback.activity, imageCallback.type, response.getData());
    }
}
