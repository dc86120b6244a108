/*
 * Runs the driver and vehicle verification screen. It starts from the cached CarVerifyBean: it
 * shows masked identity text, asks the server for the attestation state to show any rejection
 * reason, and pre-fills eight photo slots. A picked photo is compressed and uploaded, and the
 * address the server returns goes into selectedImages under the slot's code, which also refreshes
 * that slot's AttestView. On submit, the stored addresses are checked, written back into the
 * cached bean, saved, and sent with the bean's text fields in an AttestationPerfectRequest.
 * initData relies on the views that initView assigns, so initView has to run first.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.car.view.AttestView;

import app.ImageUtils;
import app.map.base.BaseActivity;
import app.bean.DriverAuth;
import app.api.model.ApiResponse;
import app.api.request.AttestationPerfectRequest;
import app.api.request.AttestationRequest;
import app.api.request.ImageUploadRequest;
import app.kv.pack.CarVerifyBean;
import app.kv.pack.CarVerifyBeanCache;
import app.map.MessageDialogHelper;
import app.map.MessageDialogHost;
import app.session.LoginSession;
import app.ui.dialog.DialogBuilder.DialogCallback;
import app.ui.bridge.ImageSelectCallbackHelper;
import d.l.d.c_2;
import d.l.d.m.a_2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo810.cameracardcrop.CropActivity;

public class CarVerifyActivity extends BaseActivity implements MessageDialogHost{
    public AttestView frontIdCard,backIdCard,driverLicense,driverLicenseBack,drivingLicenseBack;
    public AttestView drivingLicense,carPhoto;
    public TextView drivingLicenseInfoText,carTypeAndColorText,idNameText,driverLicenseInfoText,cityText;
    public TextView zmText,bmText;
    /**
     * The codes below key selectedImages and pick the target view in refreshAttestView. They must
     * stay distinct: with equal codes, two slots would share one map entry and only the first
     * matching branch would refresh.
     */
    public int DRIVER_LICENSE_CODE=1;//驾驶证首页
    public int DRIVER_LICENSE_BACK_CODE=17;//驾驶证副页面
    public int DRIVING_LICENSE_CODE=2;//行驶证
    public int DRIVING_LICENSE_BACK_CODE=34;//行驶证副页
    public int CAR_PHOTO_CODE=3;//车辆照片
    public int HAND_HELD_CODE=51;//人车合照
    public int ID_CARD_FRONT_CODE=4;//身份证正面
    public int ID_CARD_BACK_CODE=5;//身份证背面
    public RTextView submitButton,titleView;
    /**
     * Maps a slot code to an image address, either from the cached bean at startup or from the
     * upload response. Submit only tests whether a key is present, and re-picking a slot
     * overwrites its entry.
     */
    public Map<Integer,String> selectedImages=new HashMap<>();
    public AttestView handHeldPhoto;
    @Override
    public int getLayoutId() {
        return R.layout.car_verify_activity;
    }

    @Override
    public void initView() {
        frontIdCard=(AttestView) findViewById(R.id.car_verify_1_idCard);
        idNameText=(TextView) findViewById(R.id.car_verify_1_idname_card);
        driverLicense=(AttestView) findViewById(R.id.car_verify_2_driver);
        driverLicenseInfoText=(TextView) findViewById(R.id.car_verify_2_drive);
        drivingLicense=(AttestView) findViewById(R.id.car_verify_3_driving);
        carPhoto=(AttestView) findViewById(R.id.car_verify_4_car);
        drivingLicenseInfoText=(TextView) findViewById(R.id.car_verify_3_driving_input);
        carTypeAndColorText=(TextView) findViewById(R.id.car_verify_4_carTypeAndColor);
        submitButton=(RTextView) findViewById(R.id.number_submit);
        cityText=(TextView) findViewById(R.id.car_verify_0_city);
        backIdCard=(AttestView) findViewById(R.id.car_verify_1_beimian_idCard);
        titleView=(RTextView) findViewById(R.id.order_car_0_tv_title);
        zmText=(TextView) findViewById(R.id.car_Verify_1_zm);
        bmText=(TextView) findViewById(R.id.car_Verify_1_bm);
        driverLicenseBack=(AttestView) findViewById(R.id.car_verify_2_driver_fuye);//驾驶证副页
        drivingLicenseBack=(AttestView) findViewById(R.id.car_verify_3_driving_fuye);//行驶证副页
        handHeldPhoto=(AttestView) findViewById(R.id.car_verify_4_car_renhezhao);//人车合照
    }


    @Override
    public void initData() {
        // The title stays hidden unless a reason exists; a reason from the server, shown later,
        // replaces the cached one and adds a prefix.
        titleView.setVisibility(View.GONE);
        setOnClickListener(submitButton);
        CarVerifyBean carVerifyBean=CarVerifyBeanCache.create().getBean();
        if(!TextUtils.isEmpty(carVerifyBean.getReason())){
            titleView.setText(carVerifyBean.getReason());
            titleView.setVisibility(View.VISIBLE);
        }
        // Name and ID number are shown through LoginSession's masking helpers, never in full.
        idNameText.setText(LoginSession.maskKeepEnds(carVerifyBean.getUsername())+" "+ LoginSession.maskIdNumber(carVerifyBean.getIdcard()));
        driverLicenseInfoText.setText(LoginSession.maskKeepEnds(carVerifyBean.getUsername())+" "+carVerifyBean.getQuasiDrivingType());
        drivingLicenseInfoText.setText(carVerifyBean.getLicensePlate());
        carTypeAndColorText.setText(carVerifyBean.getCarColor()+" "+carVerifyBean.getCarType());
        // 请求网络
        c_2.g(getSelf()).a(new AttestationRequest()).a(new a_2<ApiResponse<DriverAuth>>(this) {
            @Override
            public void a(ApiResponse<DriverAuth> result) {
                // A response without data leaves the title as set from the cached reason.
                DriverAuth data=result.getData();
                if(data==null){
                    return;
                }else {
                    if(!TextUtils.isEmpty(data.getReason())){
                        titleView.setText("未通过原因:"+data.getReason());
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Each button opens the picker with its own hint and code; the lambda captures the code so
        // the upload result lands in the right slot.
        frontIdCard.setButtonClickListener(v -> openImagePicker("请对准身份证件正面拍照",ID_CARD_FRONT_CODE));
        backIdCard.setButtonClickListener(v -> openImagePicker("请对准身份证件背面拍照",ID_CARD_BACK_CODE));
        driverLicense.setButtonClickListener(v -> openImagePicker("请对准驾驶证件拍照",DRIVER_LICENSE_CODE));
        driverLicenseBack.setButtonClickListener(v -> openImagePicker("请对准驾驶证副页件拍照",DRIVER_LICENSE_BACK_CODE));
        drivingLicense.setButtonClickListener(v -> openImagePicker("请对准行驶证件拍照",DRIVING_LICENSE_CODE));
        drivingLicenseBack.setButtonClickListener(v -> openImagePicker("请对准行驶证件副页拍照",DRIVING_LICENSE_BACK_CODE));
        carPhoto.setButtonClickListener(v -> openImagePicker("请对准车辆拍照",CAR_PHOTO_CODE));
        handHeldPhoto.setButtonClickListener(v -> openImagePicker("请拍人车合照",HAND_HELD_CODE));

        // Pre-fills from the cache; saveSelectedImage skips empty values. For example, an empty
        // getCarImg leaves CAR_PHOTO_CODE absent, so submit stops with "车辆图片".
        saveSelectedImage(ID_CARD_FRONT_CODE,carVerifyBean.getIdCardHeadPortrait());
        saveSelectedImage(ID_CARD_BACK_CODE,carVerifyBean.getIdCardNationalEmblem());
        saveSelectedImage(DRIVER_LICENSE_CODE,carVerifyBean.getDriverLicenseHomepage());
        saveSelectedImage(DRIVER_LICENSE_BACK_CODE,carVerifyBean.getDriverLicenseSubpage());
        saveSelectedImage(DRIVING_LICENSE_CODE,carVerifyBean.getTravelLicense());
        saveSelectedImage(DRIVING_LICENSE_BACK_CODE,carVerifyBean.getTravelLicenseBack());
        saveSelectedImage(CAR_PHOTO_CODE,carVerifyBean.getCarImg());
        saveSelectedImage(HAND_HELD_CODE,carVerifyBean.getPeopleCartPhoto());
    }

    /**
     * Shows the hint, then opens ImageSelectActivity. A selection goes to uploadSelectedImage with
     * the same code; a cancel hands the callback to ImageSelectCallbackHelper.
     */
    public void openImagePicker(String hintText,int requestCode) {
        showMessage((CharSequence) hintText);
        ImageSelectActivity.start(getSelf(), new ImageSelectActivity.ImageSelectCallback() {
            @Override
            public void onSelected(List<String> data) {
                // Only the first selected path is used.
                uploadSelectedImage(requestCode,data.get(0));
            }
            @Override
            public void onCancel() {
                ImageSelectCallbackHelper.cancelImageSelectCallback(this);
            }
        });
    }
    /**
     * Opens CropActivity with a crop frame in a 855:541 ratio, taking at most 0.8 of the screen's
     * width or height. The request code is passed on so the result can be matched to its slot.
     */
    public void startCropActivity(String hintText, int requestCode) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("ratio_width", 855);//裁切框的宽高比例
        intent.putExtra("ratio_height", 541);
        intent.putExtra("percent_large", 0.8f);//裁切框与宽或高相比最大的比例
        // ARGB colors: a mostly transparent black mask, opaque green corners and opaque white hint
        // text.
        intent.putExtra("mask_color", 0x2F000000);//剪切框外背景颜色
        intent.putExtra("rect_corner_color", 0xFF00FF00);//剪切框四个角颜色
        intent.putExtra("text_color", 0xFFFFFFFF);//提示文字颜色
        intent.putExtra("need_write_storage_permission", true);//是否需要写SD卡权限
        intent.putExtra("hint_text", hintText);//提示文字
        // The file name is the current time in milliseconds, so each call writes a new file under
        // CameraCardCrop on external storage.
        intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");//图片保存路径
        startActivityForResult(intent, requestCode);
        ToastUtils.c(hintText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order and return at the first missing slot, so the user sees
        // one prompt at a time.
        if(v==submitButton){
            if(!selectedImages.containsKey(ID_CARD_FRONT_CODE)){
                showMessage((CharSequence) "请上传身份证");
                return;
            }
            if(!selectedImages.containsKey(ID_CARD_BACK_CODE)){
                showMessage((CharSequence) "请上传身份证背面");return;
            }
            if(!selectedImages.containsKey(DRIVER_LICENSE_CODE)){
                showMessage((CharSequence) "请上传驾驶证");return;
            }
            if(!selectedImages.containsKey(DRIVER_LICENSE_BACK_CODE)){
                showMessage((CharSequence) "请上传驾驶证");return;
            }
            if(!selectedImages.containsKey(DRIVING_LICENSE_BACK_CODE)){
                showMessage((CharSequence) "行驶证");return;
            }
            if(!selectedImages.containsKey(CAR_PHOTO_CODE)){
                showMessage((CharSequence) "车辆图片");return;
            }
            if(!selectedImages.containsKey(HAND_HELD_CODE)){
                showMessage((CharSequence) "人车合照辆图片");return;
            }
            // The bean is read again from the cache and updated with the addresses, then saved
            // before the request is sent. The cache therefore keeps the uploaded addresses even if
            // the submission does not succeed.
            CarVerifyBean carVerifyBean = CarVerifyBeanCache.create().getBean();
            carVerifyBean.setIdCardHeadPortrait(selectedImages.get(ID_CARD_FRONT_CODE));
            carVerifyBean.setIdCardNationalEmblem(selectedImages.get(ID_CARD_BACK_CODE));
            carVerifyBean.setDriverLicenseHomepage(selectedImages.get(DRIVER_LICENSE_CODE));
            carVerifyBean.setTravelLicense(selectedImages.get(DRIVING_LICENSE_CODE));
            carVerifyBean.setCarImg(selectedImages.get(CAR_PHOTO_CODE));

            carVerifyBean.setDriverLicenseSubpage(selectedImages.get(DRIVER_LICENSE_BACK_CODE));
            carVerifyBean.setTravelLicenseBack(selectedImages.get(DRIVING_LICENSE_BACK_CODE));
            carVerifyBean.setPeopleCartPhoto(selectedImages.get(HAND_HELD_CODE));

            CarVerifyBeanCache.create().saveBean(carVerifyBean);
            // The request combines the bean's text fields (name, ID, plate, car type, seats and
            // others) with the image addresses set just above.
            AttestationPerfectRequest attestationPerfectRequest=new AttestationPerfectRequest();
            attestationPerfectRequest.setTravelLicense(carVerifyBean.getTravelLicense());
            attestationPerfectRequest.setDriverLicenseHomepage(carVerifyBean.getDriverLicenseHomepage());
            attestationPerfectRequest.setUsername(carVerifyBean.getUsername());
            attestationPerfectRequest.setIdcard(carVerifyBean.getIdcard());
            attestationPerfectRequest.setQuasiDrivingType(carVerifyBean.getQuasiDrivingType());
            attestationPerfectRequest.setCarOwner(carVerifyBean.getCarOwner());
            attestationPerfectRequest.setLicensePlate(carVerifyBean.getLicensePlate());
            attestationPerfectRequest.setUseCarNature(carVerifyBean.getUseCarNature());
            attestationPerfectRequest.setCarType(carVerifyBean.getCarType());
            attestationPerfectRequest.setCarColor(carVerifyBean.getCarColor());
            attestationPerfectRequest.setTravelLicenseBack(carVerifyBean.getTravelLicenseBack());
            attestationPerfectRequest.setCarImg(carVerifyBean.getCarImg());
            attestationPerfectRequest.setIdCardHeadPortrait(carVerifyBean.getIdCardHeadPortrait());
            attestationPerfectRequest.setIdCardNationalEmblem(carVerifyBean.getIdCardNationalEmblem());
            attestationPerfectRequest.setPeopleCartPhoto(carVerifyBean.getPeopleCartPhoto());
            attestationPerfectRequest.setDriverLicenseSubpage(carVerifyBean.getDriverLicenseSubpage());
            attestationPerfectRequest.setSeatNum(carVerifyBean.getSeatNum());

            // 请求网络
            c_2.g(getSelf()).a(attestationPerfectRequest).a(new a_2<ApiResponse<String>>(this) {
                @Override
                public void a(ApiResponse<String> result) {
                    // The success dialog is shown before finish() closes the screen.
                    showSuccess(I0());
                    CarVerifyActivity.this.finish();
                }
            });
        }

    }

    /**
     * Dispatches on the code to the matching AttestView and passes the label with the stored
     * address. A code matching no branch does nothing.
     */
    private void refreshAttestView(String text,int requestCodes) {
        if(requestCodes==DRIVER_LICENSE_CODE){
            driverLicense.showImage(text,selectedImages.get(requestCodes));
        }else if(requestCodes==DRIVER_LICENSE_BACK_CODE){
            driverLicenseBack.showImage(text,selectedImages.get(requestCodes));
        }
        else if(requestCodes==DRIVING_LICENSE_CODE){
            drivingLicense.showImage(text,selectedImages.get(requestCodes));
        }else if(requestCodes==DRIVING_LICENSE_BACK_CODE){
            drivingLicenseBack.showImage(text,selectedImages.get(requestCodes));
        }
        else if(requestCodes==CAR_PHOTO_CODE){
            carPhoto.showImage(text,selectedImages.get(requestCodes));
        }else if(requestCodes==HAND_HELD_CODE){
            handHeldPhoto.showImage(text,selectedImages.get(requestCodes));
        }
        else if(requestCodes==ID_CARD_FRONT_CODE){
            frontIdCard.showImage(text,selectedImages.get(requestCodes));
        }else if(requestCodes==ID_CARD_BACK_CODE){
            backIdCard.showImage(text,selectedImages.get(requestCodes));
        }

    }

    /**
     * Compresses the picked file first, then uploads the compressed file. The returned address
     * goes through saveSelectedImage, so an empty response leaves the slot unchanged.
     */
    private void uploadImage(String path, int requestCode) {
        ImageUtils.compress(getSelf(), path, new ImageUtils.ImageResultListener() {
            @Override
            public void onFileSelected(String data) {
                // 上传处理后的图片，成功后记录返回的地址
                c_2.g(getSelf()).a(new ImageUploadRequest(new File(data))).a(new a_2<ApiResponse<String>>(getSelf()) {
                    @Override
                    public void a(ApiResponse<String> result) {
                        saveSelectedImage(requestCode,result.getData());
                    }
                });
            }
        });

    }

    /**
     * Forwards to uploadImage with the argument order reversed.
     */
    private void uploadSelectedImage(int requestCode,String imagePath) {
        uploadImage(imagePath,requestCode);

    }

    /**
     * Null or empty paths are ignored, so a slot is never marked selected without an address.
     */
    private void saveSelectedImage(int requestCode,String imagePath) {
        if(TextUtils.isEmpty(imagePath)){
            return;
        }
        selectedImages.put(requestCode, imagePath);
        refreshAttestView("已选择",requestCode);
    }

    @Override
    public void showError(Activity activity) {
        MessageDialogHelper.showError(this, activity);
    }

    @Override
    public void showSuccess(Activity activity) {
        MessageDialogHelper.showSuccess(this, activity);
    }

    @Override
    public void showWarningMessage(Activity activity, CharSequence message) {
        MessageDialogHelper.showWarningMessage(this, activity, message);
    }

    @Override
    public void showWarning(Activity activity) {
        MessageDialogHelper.showWarning(this, activity);
    }

    @Override
    public void showSuccessMessage(Activity activity, CharSequence message) {
        MessageDialogHelper.showSuccessMessage(this, activity, message);
    }

    @Override
    public void showErrorMessage(Activity activity, CharSequence message) {
        MessageDialogHelper.showErrorMessage(this, activity, message);
    }

    @Override
    public void showConfirm(Activity activity, String title, String message, DialogCallback dialogCallback) {
        MessageDialogHelper.showConfirm(this, activity, title, message, dialogCallback);
    }
}
