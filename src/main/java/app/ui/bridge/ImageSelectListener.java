/*
 * Adapts the camera's capture callbacks to ImageSelectActivity. A chosen file goes straight to
 * handleFileSelected, while a cancel is handed to CameraCallbackHelper.cancelCameraCallback
 * together with this listener.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.CameraActivity;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import java.io.File;

public final class ImageSelectListener implements CameraActivity.CaptureListener {
    private final ImageSelectActivity activity;

    public ImageSelectListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFileSelected(File file) {
        this.activity.handleFileSelected(file);
    }

    @Override
    public void onCancel() {
        CameraCallbackHelper.cancelCameraCallback(this);
    }
}
