package com.dalvatro.ajin.ui.activity;

import android.Manifest;
import android.content.Intent;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.PermissionsAspect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.annotation.RequiresPermissions;
import app.map.base.BaseActivity;
import app.ui.bridge.ImageSelectAction;
import app.ui.bridge.ImageSelectBatchAction;

import d.l.b.d_2;
import device.Gallery;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *    desc   : 选择图片
 *
 * Takes up to the asked number of images from the device's gallery and returns their paths; an
 * empty gallery returns a cancel. handleFileSelected returns a photo from CameraActivity the same
 * way (reached through the bridge ImageSelectListener).
 */
public final class ImageSelectActivity extends BaseActivity {

    private static final String INTENT_KEY_AMOUNT = "amount";
    private static final String INTENT_KEY_IMAGES = "images";

    private static final JoinPoint.StaticPart selectPoint;
    private static final JoinPoint.StaticPart selectBatchPoint;

    static {
        Factory factory = new Factory("ImageSelectActivity.java", ImageSelectActivity.class);
        String declaringType = "com.dalvatro.ajin.ui.activity.ImageSelectActivity";
        String callbackType = "com.dalvatro.ajin.ui.activity.ImageSelectActivity$ImageSelectCallback";
        selectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", declaringType,
                "d.l.b.d_2:" + callbackType, "activity:callback", "", "void"), 0);
        selectBatchPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", declaringType,
                "d.l.b.d_2:int:" + callbackType, "activity:maxSelect:callback", "", "void"), 0);
    }

    /** Receives the chosen image paths, or the cancel. */
    public interface ImageSelectCallback {

        /** The chosen paths (at least one); by default handed to {@link #onImagesSelected(List)}. */
        default void onSelected(List<String> data) {
            onImagesSelected(data);
        }

        /** The chosen paths, for callbacks that take them under this name. */
        default void onImagesSelected(List<String> data) {
        }

        /** Nothing was chosen. */
        default void onCancel() {
        }
    }

    /** The same callback under the name the personal page uses. */
    public interface OnImageSelectListener extends ImageSelectCallback {
    }

    /** Selects one image; the storage permissions are asked first (PermissionsAspect). */
    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void start(d_2 activity, ImageSelectCallback callback) {
        try {
            JoinPoint point = Factory.makeJP(selectPoint, null, null, new Object[]{activity, callback});
            RequiresPermissions permissions = ImageSelectActivity.class
                    .getDeclaredMethod("start", d_2.class, ImageSelectCallback.class).getAnnotation(RequiresPermissions.class);
            PermissionsAspect.aspectOf().aroundJoinPoint(
                    new ImageSelectAction(new Object[]{activity, 1, callback, point}).linkClosureAndJoinPoint(65536), permissions);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Selects up to maxSelect images; the storage permissions are asked first (PermissionsAspect). */
    @RequiresPermissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static void start(d_2 activity, int maxSelect, ImageSelectCallback callback) {
        try {
            JoinPoint point = Factory.makeJP(selectBatchPoint, null, null, new Object[]{activity, maxSelect, callback});
            RequiresPermissions permissions = ImageSelectActivity.class
                    .getDeclaredMethod("start", d_2.class, int.class, ImageSelectCallback.class)
                    .getAnnotation(RequiresPermissions.class);
            PermissionsAspect.aspectOf().aroundJoinPoint(
                    new ImageSelectBatchAction(new Object[]{activity, maxSelect, callback, point}).linkClosureAndJoinPoint(65536), permissions);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body of {@link #start(d_2, ImageSelectCallback)} (maxSelect is 1). */
    public static void selectImageBody(d_2 activity, int maxSelect, ImageSelectCallback callback, JoinPoint point) {
        open(activity, maxSelect, callback);
    }

    /** Body of {@link #start(d_2, int, ImageSelectCallback)}. */
    public static void selectImageBatchBody(d_2 activity, int maxSelect, ImageSelectCallback callback, JoinPoint point) {
        open(activity, maxSelect, callback);
    }

    private static void open(d_2 activity, int maxSelect, ImageSelectCallback callback) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(INTENT_KEY_AMOUNT, maxSelect);
        activity.a(intent, (resultCode, data) -> {
            if (callback == null) {
                return;
            }
            List<String> images = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_IMAGES);
            if (resultCode == RESULT_OK && images != null && !images.isEmpty()) {
                callback.onSelected(images);
            } else {
                callback.onCancel();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    public void initData() {
        ArrayList<String> images = new ArrayList<>();
        for (File file : Gallery.pick(getIntent().getIntExtra(INTENT_KEY_AMOUNT, 1))) {
            images.add(file.getPath());
        }
        finishWith(images);
    }

    /** A photo taken with CameraActivity: returned as the only image. */
    public void handleFileSelected(File file) {
        ArrayList<String> images = new ArrayList<>();
        images.add(file.getPath());
        finishWith(images);
    }

    private void finishWith(ArrayList<String> images) {
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_IMAGES, images));
        }
        finish();
    }
}
