/*
 * Runs a face verification screen: a camera preview in a SurfaceView, repeated photo rounds, an
 * upload of each photo, and an auth request whose result either ends the screen or repeats the
 * round. initView first requests an id using the ut_id extra. Only the success of that request
 * stores uploadId and schedules the first captureRunnable, so every auth request carries that id.
 * Each round takes a picture, writes it to a temp file, uploads it and sends the returned face id
 * with uploadId; the result either returns RESULT_OK or goes through showError, which reschedules
 * until retryCount passes 5. The surface callbacks open and release the camera, and captureSkipped
 * carries a round that found no camera over to the next surfaceCreated, while start() launches the
 * screen and turns its result into OnFaceListener calls.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.FaceView;

import app.annotation.DebugLog;
import app.annotation.RequiresPermissions;
import app.api.bean.FaceAuthResult;
import app.bean.IdBean;
import app.api.request.ApiFaceRequest;
import app.api.request.FaceImageUploadRequest;
import app.api.request.ReceivingTripFaceRequest;
import app.api.model.ApiResponse;

import d.e.a.d.j1;
import device.Camera;
import d.e.a.d.r0;
import app.map.base.BaseActivity;
import d.l.b.n.i_2;
import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.d.m.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @file PreviewActivity.java
 * @brief 人脸识别预览界面
 *        负责摄像头预览、拍照、上传及结果处理
 */
public class PreviewActivity extends BaseActivity implements i_2 {
    private final String logTag = "PreviewActivity"; // 日志标签
    private SurfaceView surfaceView;                 // 摄像头预览 SurfaceView
    private SurfaceHolder previewHolder;             // 预览容器
    private FaceView faceView;                       // 人脸框绘制视图
    private Camera camera;                           // 相机实例
    private ImageView previewImage;                  // 图片预览控件
    private SurfaceHolder surfaceHolder;             // 当前容器
    /**
     * Counts failed rounds. showError adds one per call and finishes the screen once the count
     * exceeds 5, and the auth-request failure path adds one more before calling showError.
     */
    private int retryCount;                          // 重试计数
    private String imageFilePath = r0.a() + "face.jpg";
    private final String[] permissions = new String[]{"android.permission.CAMERA"};
    private boolean canCapture = true;            // 是否可捕获
    /**
     * Set when captureRunnable runs while camera is null, for example between surfaceDestroyed and
     * surfaceCreated. surfaceCreated clears it and schedules a new round; without it the chain of
     * rounds would stop there.
     */
    private boolean captureSkipped = false;       // 相机不可用时跳过了拍照
    /**
     * Id returned by the ReceivingTripFaceRequest and sent with every ApiFaceRequest. It must be
     * set before the first round, which FaceRegisterCallback ensures by scheduling only after
     * storing it.
     */
    private String uploadId;                         // 上传ID

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    @RequiresPermissions("android.permission.CAMERA")
    public void initView() {
        FrameLayout flRoot = findViewById(R.id.cl_root);
        faceView = findViewById(R.id.fv_title);
        Button btnChangge = findViewById(R.id.changge);
        previewImage = findViewById(R.id.yulantup);
        previewImage.setVisibility(View.GONE);

        // The SurfaceView is built in code and inserted at index 0 of flRoot, so it is drawn
        // beneath the root's other children from the layout.
        surfaceView = new SurfaceView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(13, -1);
        surfaceView.setLayoutParams(layoutParams);
        flRoot.addView(surfaceView, 0);

        previewHolder = surfaceView.getHolder();
        // surfaceCallback opens the camera only once the surface exists, because openCamera binds
        // the preview to this holder.
        previewHolder.setFormat(PixelFormat.TRANSPARENT);
        previewHolder.addCallback(surfaceCallback);

        // Nothing is captured until this request succeeds. FaceRegisterCallback stores the
        // returned id in uploadId and schedules the first round; on failure it only shows a
        // message, so no round starts.
        c_2.g(this).a(new ReceivingTripFaceRequest(getUtId()))
                .a(new FaceRegisterCallback(this, null));
    }

    @Override
    public void initData() {
    }

    /**
     * 打开摄像头
     */
    private void openCamera() {
        try {
            // With more than one camera the front-facing one is opened, otherwise the back-facing
            // id is requested. An IOException from binding the preview is printed and leaves
            // camera assigned, so releaseCamera still runs for it later.
            if (Camera.getNumberOfCameras() > 1) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            } else {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            }
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getUtId() {
        // Reads the ut_id extra that start() writes; getStringExtra gives null when the screen was
        // launched without it.
        return getIntent().getStringExtra("ut_id");
    }

    /**
     * 释放摄像头资源
     */
    private void releaseCamera() {
        // There is no null check here: both callers, onDestroy and surfaceDestroyed, test camera
        // first, and nulling it makes the later of the two skip the release.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onDestroy() {
        Log.i(logTag, "onDestroy");
        super.onDestroy();
        // The camera, if still held, is released after the superclass teardown. faceView is
        // cleared last, so callbacks arriving afterwards must not use it.
        if (camera != null) {
            releaseCamera();
        }
        faceView.release();
        faceView = null;
    }

    @Override
    public void onPause() {
        Log.i(logTag, "onPause");
        super.onPause();
        // 移除延时拍照任务
        try {
            // Any exception while cancelling the pending round is printed and swallowed, so
            // onPause always completes.
            j1.a((j1.g_2) captureRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One capture round: take a photo, write it to a temp file, upload it, then request auth with
     * the returned id and uploadId. Once camera is null it only records the skipped round.
     */
    private Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            // A round runs in stages chained by callbacks: the picture callback, a block handed to
            // j1.a, then the upload response and the auth response. canCapture is cleared at the
            // end of run() once takePicture has been requested or has thrown.
            Log.e(logTag, j1.j() + "当前线程情况");

            try {
                // 检查camera是否可用
                if (camera == null) {
                    // Nothing is scheduled from this path; the chain resumes only when
                    // surfaceCreated sees the flag.
                    captureSkipped = true;
                    return;
                }
                // 拍照回调
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        Log.e(logTag, j1.j() + "当前线程情况2222");
                        // 拍照成功后，将图片数据保存到文件
                        String imgPath = saveImageToTempFile(data);
                        if (imgPath != null && !imgPath.isEmpty()) {
                            File imageFile = new File(imgPath);
                            // The preview image is updated only while it is visible; initView
                            // hides it.
                            if (imgPath != null && previewImage.getVisibility() == View.VISIBLE) {
                                previewImage.setImageURI(Uri.fromFile(imageFile));
                            }
                            j1.a(new Runnable() {
                                @Override
                                public void run() {
                                    c_2.g(getSelf()).a(new FaceImageUploadRequest(imageFile)).a(new a_2<ApiResponse<String>>(null) {
                                        @Override
                                        public void a(ApiResponse<String> response) {

                                            Log.i(logTag, j1.j() + "当前线程情况3333");
                                            // The temp file is deleted on both upload response
                                            // paths, so each round leaves no photo behind.
                                            imageFile.delete();

                                            faceView.reset();
                                            faceView.setMessage("正在认证");
                                            // The upload's data is the face id that goes, with
                                            // uploadId, into the auth request below.
                                            String faceId = response.getData();
                                            canCapture = true;
                                            // 请求接口
                                            c_2.g(getSelf()).a(new ApiFaceRequest(faceId, uploadId))
                                                    .a(new a_2<ApiResponse<FaceAuthResult>>(null) {
                                                        @Override
                                                        public void a(ApiResponse<FaceAuthResult> response) {
                                                            // Code 0 means success: the screen returns
                                                            // RESULT_OK, which start() turns into onSuccess.
                                                            // Every other code goes through showError, which
                                                            // counts the failure and schedules another round.
                                                            // Codes from 223118 to 223127 and any unlisted code
                                                            // show a generic message plus the server's own
                                                            // message as a toast.
                                                            if (response.getData().getCode() == 0) {
                                                                setResult(Activity.RESULT_OK, new Intent());
                                                                finish();
                                                            } else {

                                                                if (response.getData().getCode() == 18) {
                                                                    showError("QPS超限额,请联系客服");
                                                                } else if (response.getData().getCode() == 19) {
                                                                    showError("请求总量超限额,请联系客服");
                                                                } else if (response.getData().getCode() == 222202) {
                                                                    showError("没有检测人脸");
                                                                } else if (response.getData().getCode() == 222203) {
                                                                    showError("没有检测人脸");

                                                                } else if (response.getData().getCode() == 222300) {//222300:人脸图片添加失败
                                                                    showError("人脸图片添加失败");

                                                                } else if (response.getData().getCode() == 223113) {
                                                                    showError("人脸有被遮挡");
                                                                } else if (response.getData().getCode() == 223114) {
                                                                    showError("人脸模糊");
                                                                } else if (response.getData().getCode() == 223115) {
                                                                    showError("人脸光照不好");
                                                                } else if (response.getData().getCode() == 223116) {
                                                                    showError("人脸不完整");
                                                                } else if (response.getData().getCode() >= 223118 && response.getData().getCode() <= 223127) {
                                                                    showError("人脸检测未通过");

                                                                    ToastUtils.c(response.getData().getMessage());
                                                                } else {
                                                                    showError("人脸检测未通过");
                                                                    ToastUtils.c(response.getData().getMessage());
                                                                }


                                                            }

                                                        }

                                                        @Override
                                                        public void a(Exception e) {
                                                            super.a(e);
                                                            // A failed auth request counts twice, once here and
                                                            // once inside showError. Starting from 0, the counts
                                                            // run 1→2, 3→4 and 5→6; the fourth consecutive
                                                            // failure sees 7, which exceeds 5, and ends the
                                                            // screen.
                                                            retryCount++;
                                                            showError("未通过，重新识别");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void a(Exception e) {
                                            // An upload failure deletes the photo and schedules a
                                            // new round without touching retryCount, so it never
                                            // counts toward the limit in showError.
                                            imageFile.delete();
                                            faceView.setMessage("上传认证失败,请检查网络");
                                            startUploadImage();
                                        }
                                    });
                                }
                            });


                        } else {
                            Toast.makeText(PreviewActivity.this, "获取照片失败", Toast.LENGTH_SHORT).show();
                        }
                        // 拍照完成后重启预览以便继续拍摄
                        camera.startPreview();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            canCapture = false;
        }
    };
    /**
     * Shows msg, then either ends or retries. With retryCount above 5 it finishes the screen
     * through j1.a without rescheduling; otherwise it counts the failure and schedules the next
     * round. Starting from 0, the first six calls retry and the seventh finishes.
     */
    private void showError(String msg) {
        faceView.setMessage(msg);
        canCapture = false;
        if(retryCount > 5) {
            j1.a(new Runnable() {
                @Override
                public void run() {
                    PreviewActivity.this.showMessage("因多次认证未成功，退出认证程序！");
                    finish();
                }
            });
            return;
        }
        retryCount++;
        startUploadImage();
    }

    /**
     * Writes the photo bytes to a new temp file and returns its absolute path, or "" if creating
     * or writing fails. The caller deletes the file once the upload has responded.
     */
    private String saveImageToTempFile(byte[] imageData) {

        try {
            // 创建一个临时文件
            File tempFile = File.createTempFile("img", "");
            FileOutputStream fos = new FileOutputStream(tempFile);

            // 将字节数据写入文件
            fos.write(imageData);
            fos.flush();
            fos.close();

            return tempFile.getAbsolutePath(); // 返回文件的绝对路径
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Ties the camera's lifetime to the surface: creation opens the camera and resumes a skipped
     * round, and destruction releases it.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            openCamera();
            // A round that ran while the surface was gone set captureSkipped. Clearing the flag
            // before rescheduling limits each skip to one new round.
            if (captureSkipped) {
                captureSkipped = false;
                startUploadImage();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The callback stays registered so surfaceCreated reopens the camera when the surface
            // returns. The camera is released here.
            surfaceHolder = holder;
            if (camera != null) {
                try {
                    releaseCamera();  // 释放相机资源
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // 启动延时拍照任务
    @RequiresPermissions("android.permission.CAMERA")
    private void startUploadImage() {
        // Every round, the first and each retry, is scheduled here with captureRunnable and 3000L;
        // onPause passes this same instance when cancelling.
        j1.a(captureRunnable, 3000L);
    }

    /**
     * 响应拍摄完成的回调接口
     */
    public interface OnFaceListener {
        /**
         * 识别成功
         */
        void onSuccess();

        /**
         * 取消识别
         */
        void onCancel();
    }

    /**
     * 启动拍摄人脸识别
     *
     * @param activity 发起页面
     * @param utId     utId
     * @param listener 拍照完成回调
     */
    @DebugLog
    public static void start(BaseActivity activity, String utId, OnFaceListener listener) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("ut_id", utId);

        // A result with no listener notifies nobody. Success always passes a new
        // Intent, so onSuccess is reached.
        activity.a(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                listener.onSuccess();
            } else {
                listener.onCancel();
            }
        });
    }

    /**
     * 认证ID请求回调
     * 保存返回的ID并开始拍照上传
     */
    public static class FaceRegisterCallback extends a_2<ApiResponse<IdBean>> {

        /**
         * The activity whose fields this callback writes. Because the class is nested in
         * PreviewActivity, it can set the private uploadId and faceView directly.
         */
        private final PreviewActivity activity;

        /**
         * 构造方法
         *
         * @param activity 预览Activity实例
         * @param errorHandler 监听器
         */
        public FaceRegisterCallback(PreviewActivity activity, e_2 errorHandler) {
            super(errorHandler);
            this.activity = activity;
        }

        /**
         * 请求成功回调
         *
         * @param response 响应结果
         */
        @Override
        public void a(ApiResponse<IdBean> response) {
            // 保存返回的ID
            activity.uploadId = response.getData().getId();
            // 触发图片上传
            activity.startUploadImage();
        }

        /**
         * 请求失败回调
         *
         * @param e 异常信息
         */
        @Override
        public void a(Exception e) {
            // 显示失败信息
            activity.faceView.setMessage("上传认证失败,请检查网络");
        }
    }
}
