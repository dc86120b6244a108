package com.dalvatro.ajin.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.PermissionsAspect;

import java.io.File;
import java.io.IOException;

import app.annotation.RequiresPermissions;
import app.map.base.BaseActivity;
import app.ui.bridge.CameraAction;

import d.l.b.d_2;
import device.Gallery;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *    desc   : 拍摄图片
 *
 * Has the device's camera take a photo into a new file under the app's pictures folder and returns
 * that file; when no photo is taken the file is removed and a cancel returned.
 */
public final class CameraActivity extends BaseActivity {

    private static final String INTENT_KEY_FILE = "file";

    private static final JoinPoint.StaticPart cameraPoint;

    static {
        Factory factory = new Factory("CameraActivity.java", CameraActivity.class);
        cameraPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "com.dalvatro.ajin.ui.activity.CameraActivity",
                "d.l.b.d_2:com.dalvatro.ajin.ui.activity.CameraActivity$OnCameraListener", "activity:listener", "", "void"), 0);
    }

    /** Receives the photo taken, or the cancel. */
    public interface OnCameraListener {

        /** The photo taken. */
        void onSelected(File file);

        /** No photo was taken. */
        default void onCancel() {
        }
    }

    /** A camera listener that takes the photo under the name onFileSelected. */
    public interface CaptureListener extends OnCameraListener {

        void onFileSelected(File file);

        @Override
        default void onSelected(File file) {
            onFileSelected(file);
        }
    }

    /** Takes a photo; the camera permission is asked first (PermissionsAspect). */
    @RequiresPermissions({Manifest.permission.CAMERA})
    public static void start(d_2 activity, OnCameraListener listener) {
        try {
            JoinPoint point = Factory.makeJP(cameraPoint, null, null, new Object[]{activity, listener});
            RequiresPermissions permissions = CameraActivity.class
                    .getDeclaredMethod("start", d_2.class, OnCameraListener.class).getAnnotation(RequiresPermissions.class);
            PermissionsAspect.aspectOf().aroundJoinPoint(
                    new CameraAction(new Object[]{activity, false, listener, point}).linkClosureAndJoinPoint(65536), permissions);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Body of {@link #start(d_2, OnCameraListener)}. The video flag (false there) changes nothing:
     * the device's camera takes photos only.
     */
    public static void cameraBody(d_2 activity, boolean video, OnCameraListener listener, JoinPoint point) {
        open(activity, listener);
    }

    /** Body run by CameraBatchAction, the closure of a second start this app lacks; the same as cameraBody. */
    public static void cameraBatchBody(d_2 activity, boolean video, OnCameraListener listener, JoinPoint point) {
        open(activity, listener);
    }

    private static void open(d_2 activity, OnCameraListener listener) {
        activity.a(new Intent(activity, CameraActivity.class), (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            String path = data == null ? null : data.getStringExtra(INTENT_KEY_FILE);
            if (resultCode == RESULT_OK && path != null && new File(path).isFile()) {
                listener.onSelected(new File(path));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity;
    }

    @Override
    public void initData() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean taken;
        try {
            taken = Gallery.capture(file);
        } catch (IOException e) {
            taken = false;
        }
        if (taken) {
            setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_FILE, file.getPath()));
        } else {
            file.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
