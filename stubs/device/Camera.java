package device;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the device camera (android.hardware.Camera, which needs a real device): a phone
 * with a back and a front camera whose pictures are the image the {@link Gallery} holds (the one
 * a test provides), delivered on the main thread as a real capture is; with no image it delivers
 * an empty frame.
 */
public final class Camera {

    /** Which way a camera faces. */
    public static final class CameraInfo {
        public static final int CAMERA_FACING_BACK = 0;
        public static final int CAMERA_FACING_FRONT = 1;
    }

    /** Hears the shutter. */
    public interface ShutterCallback {
        void onShutter();
    }

    /** Receives a taken picture's bytes. */
    public interface PictureCallback {
        void onPictureTaken(byte[] data, Camera camera);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean released;

    private Camera() {
    }

    public static int getNumberOfCameras() {
        return 2;
    }

    /** Opens the camera with this id (one of CameraInfo's facings). */
    public static Camera open(int cameraId) {
        return new Camera();
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
    }

    public void setDisplayOrientation(int degrees) {
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    public void release() {
        released = true;
    }

    /** Takes a picture: the shutter, then the raw and jpeg callbacks get the gallery's image. */
    public void takePicture(ShutterCallback shutter, PictureCallback raw, PictureCallback jpeg) {
        if (released) {
            throw new IllegalStateException("Camera is released");
        }
        byte[] data;
        try {
            File frame = File.createTempFile("frame", ".jpg");
            data = Gallery.capture(frame) ? Files.readAllBytes(frame.toPath()) : new byte[0];
            frame.delete();
        } catch (IOException e) {
            data = new byte[0];
        }
        byte[] picture = data;
        main.post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (raw != null) {
                raw.onPictureTaken(picture, this);
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(picture, this);
            }
        });
    }
}
