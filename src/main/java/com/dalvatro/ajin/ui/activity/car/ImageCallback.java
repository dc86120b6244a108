/*
 * Receives the compressed file from ImageUtils for one photo code and uploads it. It keeps the
 * activity and the code so UploadResultCallback can report the returned id to that activity's
 * matching photo slot.
 */
package com.dalvatro.ajin.ui.activity.car;

import app.ImageUtils;
import app.api.request.ImageUploadRequest;
import d.l.d.c_2;
import d.l.d.o.h_2;

import java.io.File;

public class ImageCallback implements ImageUtils.ImageResultListener {

    public final CarVerify_2Activity activity;

    public final int type;

    public ImageCallback(CarVerify_2Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onFileSelected(String filePath) {
        // 执行上传操作
        h_2 call = c_2.g(CarVerify_2Activity.getActivityForRequest(activity))
                .a(new ImageUploadRequest(new File(filePath)));
        call.a(new UploadResultCallback(this, CarVerify_2Activity.getActivityForUpload(activity)));
    }
}
