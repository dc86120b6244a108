/*
 * Collects a vehicle's registration details and four photos, then sends them together as one
 * AddCartRequest. Each photo button starts image selection tagged with an int code. The picked
 * file is compressed through ImageUtils and uploaded by ImageCallback, and UploadResultCallback
 * stores the returned id in imageMap under that same code. The submit click checks the text fields
 * and pickers in a fixed order, then requires all four codes in imageMap before it builds the
 * request. The activity also acts as a MessageDialogHost by handing each dialog call to
 * MessageDialogHelper, with itself as host.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.RegexEditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.car.popup.CarColorPopup;
import com.dalvatro.ajin.ui.activity.car.popup.CarDrvingNumberPopup;
import com.dalvatro.ajin.ui.activity.car.popup.CarNaturePopup;
import com.dalvatro.ajin.ui.activity.car.popup.CarNoPopup;
import com.dalvatro.ajin.ui.activity.car.view.AttestView;

import app.ImageUtils;
import app.api.model.ApiResponse;
import app.api.request.AddCartRequest;
import app.map.MessageDialogHelper;
import app.map.MessageDialogHost;
import app.map.base.MakeBaseActivity;
import app.ui.bridge.ImageSelectCallbackHelper;
import app.ui.dialog.DialogBuilder;
import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.d.o.h_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarVerify_2Activity extends MakeBaseActivity implements MessageDialogHost {

    public TextView idNameCardText;

    public AttestView drivingLicenseAttest;
    public AttestView carPhotoAttest;

    public TextView drivingInputText;

    public TextView carTypeAndColorText;

    public RTextView submitButton;


    public TextView cityText;

    public RTextView titleText;

    public TextView zmText;

    public TextView bmText;

    public AttestView driverFuyeAttest;

    public AttestView personCarPhotoAttest;

    public TextView driveText;

    public AttestView driverAttest;

    public AttestView drivingBackAttest;

    /**
     * Codes that tag each photo from selection through upload. They are also the imageMap keys, so
     * the four values must stay distinct or one photo's id would overwrite another's.
     */
    public int drivingCode = 2;
    public int drivingBackCode = 34;
    public int carCode = 3;
    public int personCarCode = 51;

    // -- 车辆凭证

    public SettingBar seatNumBar;
    public RegexEditText carNameEdit;
    public RTextView carNoButton;
    public RegexEditText carNumberEdit;
    public SettingBar natureBar;
    public SettingBar bannerBar;
    public SettingBar colorBar;

    @Override
    public void initData() {
        // initData reads fields that initView assigns, so initView has to run first or these calls
        // dereference null views.
        titleText.setVisibility(View.GONE);
        setOnClickListener(submitButton,
                carNoButton,
                natureBar,
                seatNumBar,
                colorBar,
                bannerBar);
        // Each photo button shows its prompt and opens the picker with its own code. That code
        // travels through compression and upload and decides which imageMap key and which
        // AttestView get the result.
        drivingLicenseAttest.setButtonClickListener(view -> showImageSelector("请对准行驶证件拍照",drivingCode));
        drivingBackAttest.setButtonClickListener(view -> showImageSelector("请对准行驶证件副页拍照",drivingBackCode));
        carPhotoAttest.setButtonClickListener(view -> showImageSelector("请对准车辆拍照",carCode));
        personCarPhotoAttest.setButtonClickListener(view -> showImageSelector("请拍人车合照",personCarCode));
    }

    @Override
    public void initView() {

        idNameCardText = findViewById(R.id.car_verify_1_idname_card);
        drivingLicenseAttest = findViewById(R.id.car_verify_3_driving);
        carPhotoAttest = findViewById(R.id.car_verify_4_car);

        drivingInputText = findViewById(R.id.car_verify_3_driving_input);
        carTypeAndColorText = findViewById(R.id.car_verify_4_carTypeAndColor);

        submitButton = findViewById(R.id.number_submit);

        cityText = findViewById(R.id.car_verify_0_city);

        titleText = findViewById(R.id.order_car_0_tv_title);

        zmText = findViewById(R.id.car_Verify_1_zm);

        bmText = findViewById(R.id.car_Verify_1_bm);

        driverFuyeAttest = findViewById(R.id.car_verify_2_driver_fuye);

        personCarPhotoAttest = findViewById(R.id.car_verify_4_car_renhezhao);

        driveText = findViewById(R.id.car_verify_2_drive);

        driverAttest = findViewById(R.id.car_verify_2_driver);

        drivingBackAttest = findViewById(R.id.car_verify_3_driving_fuye);

        carNameEdit = findViewById(R.id.car_proof_4_et_carName);

        carNoButton = findViewById(R.id.car_proof_5_et_carNo);

        carNumberEdit = findViewById(R.id.car_proof_5_et_carNumber);

        seatNumBar = findViewById(R.id.car_proof_9_tv_seat_num);

        natureBar = findViewById(R.id.car_proof_6_tv_carNature);

        bannerBar = findViewById(R.id.car_proof_7_tv_carBanner);

        colorBar = findViewById(R.id.car_proof_8_tv_carColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Each picker hands its chosen string back through a listener to the bar that opened it,
        // and the submit checks later test g() on those same bars.
        if (v == seatNumBar) {
            new CarDrvingNumberPopup(
                    getSelf(),
                    new CarDrvingNumberPopup.OnNumberSelectListener() {
                        @Override
                        public void onSelected(String item) {
                            seatNumBar.d(item);
                        }
                    }).P();
        } else if (v == natureBar) {
            new CarNaturePopup(
                    getSelf(),
                    new CarNaturePopup.OnNatureSelectListener() {
                        @Override
                        public void onSelected(String item) {
                            natureBar.d(item);
                        }
                    }).P();
        } else if (v == bannerBar) {
            // The vehicle model comes from a separate activity rather than a popup, but its result
            // still reaches bannerBar through a listener in the same way.
            CarBannerelectActivity.start(
                    getSelf(),
                    new CarBannerelectActivity.OnCarBannerListener() {

                        @Override
                        public void onBannerSelected(String item) {
                            bannerBar.d(item);
                        }
                    });

        } else if (v == colorBar) {
            new CarColorPopup(
                    getSelf(),
                    new CarColorPopup.OnColorSelectListener() {
                        @Override
                        public void onSelected(String item) {
                            colorBar.d(item);
                        }
                    }).P();
        } else if (v == carNoButton) {
            new CarNoPopup(
                    getSelf(),
                    new CarNoPopup.OnProvinceSelectListener() {
                        @Override
                        public void onSelected(String item) {
                            // The plate prefix is kept only as the button's text, which both the
                            // submit check and the plate string read back.
                            carNoButton.setText(item);
                        }
                    }).P();
        } else if (v == submitButton) {
            // Checks run top to bottom and stop at the first failure, so the user sees one message
            // at a time. Where a picker is empty, performClick reopens it so it can be filled
            // straight away; the plate number field gets focus instead.
            if (TextUtils.isEmpty(carNameEdit.getText())) {
                showMessage("请输入车辆所有人");
                return;
            }

            if (TextUtils.isEmpty(carNoButton.getText().toString())) {
                showMessage("请选择车牌归属地");
                carNoButton.performClick();
                return;
            }
            if (TextUtils.isEmpty(carNumberEdit.getText())) {
                showMessage("请输入车牌号");
                carNumberEdit.requestFocus();
                return;
            }

            // Only the typed part is measured, not the prefix: "AB123" has 5 characters and is
            // rejected, while "AB1234" passes. No upper bound is checked here.
            if (carNumberEdit.getText().length() < 6) {
                showMessage("请输入正确的车牌号");
                return;
            }

            if (TextUtils.isEmpty(natureBar.g())) {
                showMessage("请选择车辆使用性质");
                natureBar.performClick();
                return;
            }
            if (TextUtils.isEmpty(bannerBar.g())) {
                showMessage("请选择车辆型号");
                bannerBar.performClick();
                return;
            }
            if (TextUtils.isEmpty(colorBar.g())) {
                showMessage("请选择车辆颜色");
                colorBar.performClick();
                return;
            }

            if (TextUtils.isEmpty(seatNumBar.g())) {
                showMessage("请选择核载人数");
                seatNumBar.performClick();
                return;
            }

            // Photos are checked only after every text field passes. A key exists only once
            // saveImage has stored a non-empty id for it, so a photo that was picked but not yet
            // uploaded still blocks submit.
            if (!imageMap.containsKey(drivingCode)) {
                showMessage("行驶证");
                return;
            }
            if (!imageMap.containsKey(drivingBackCode)) {
                showMessage("行驶证");
                return;
            }
            if (!imageMap.containsKey(carCode)) {
                showMessage("车辆图片");
                return;
            }
            if (!imageMap.containsKey(personCarCode)) {
                showMessage("人车合照辆图片");
                return;
            }

            // Every field was checked as non-empty above, so the "" + prefixes only turn each
            // CharSequence into a String.
            AddCartRequest addCartRequest = new AddCartRequest();
            addCartRequest.setCarOwner("" + carNameEdit.getText());
            // The plate is the prefix text joined directly to the typed number, e.g. prefix "P"
            // and number "AB1234" give "PAB1234".
            addCartRequest.setLicensePlate("" + carNoButton.getText() + carNumberEdit.getText());
            addCartRequest.setUseCarNature("" + natureBar.g());
            addCartRequest.setCarType("" + bannerBar.g());
            addCartRequest.setCarColor("" + colorBar.g());
            addCartRequest.setTravelLicense(imageMap.get(drivingCode));
            addCartRequest.setTravelLicenseBack(imageMap.get(drivingBackCode));
            addCartRequest.setCarImg(imageMap.get(carCode));
            addCartRequest.setPeopleCartPhoto(imageMap.get(personCarCode));
            addCartRequest.setSeatNum("" + seatNumBar.g());

            // The call is built from getSelf() and the request, and it is given a callback created
            // with this activity. When that callback's a receives the response, the activity shows
            // a success dialog and finishes.
            h_2 request = c_2.g(getSelf()).a(addCartRequest);
            request.a(new a_2<ApiResponse<String>>(this) {

                @Override
                public void a(ApiResponse<String> response) {
                    showSuccess(CarVerify_2Activity.this.I0());
                    CarVerify_2Activity.this.finish();
                }
            });
        }
    }

    /**
     * Static pass-throughs let ImageCallback and UploadResultCallback, which are separate classes,
     * reach getSelf() and the private uploadImage and saveImage.
     */
    public static MakeBaseActivity getActivityForUpload(CarVerify_2Activity owner) {
        return owner.getSelf();
    }

    public static MakeBaseActivity getActivityForRequest(CarVerify_2Activity owner) {
        return owner.getSelf();
    }

    public static void notifyImagePicked(CarVerify_2Activity owner, int type, String filePath) {
        owner.uploadImage(type, filePath);
    }

    public static void notifyImageUploaded(CarVerify_2Activity owner, int type, String filePath) {
        owner.saveImage(type, filePath);
    }

    /**
     * Maps a photo code to the id returned by its upload. Only saveImage fills it, and a repeat
     * upload for the same code replaces the earlier id.
     */
    public Map<Integer, String> imageMap = new HashMap<>();

    /**
     * Picks the AttestView by code and passes the label plus the stored id; an unknown code
     * changes nothing. It runs right after the put in saveImage, so imageMap.get always finds the
     * entry here.
     */
    private void updateAttestView(String filePath, int type) {
        if (type == drivingCode) {
            drivingLicenseAttest.showImage(filePath, imageMap.get(type));
        } else if (type == drivingBackCode) {
            drivingBackAttest.showImage(filePath, imageMap.get(type));
        } else if (type == carCode) {
            carPhotoAttest.showImage(filePath, imageMap.get(type));
        } else if (type == personCarCode) {
            personCarPhotoAttest.showImage(filePath, imageMap.get(type));
        }
    }

    /**
     * Only the first path of the selection is used, so picking several images keeps just one. A
     * cancel is handed to ImageSelectCallbackHelper.
     */
    public void showImageSelector(String title, int type) {
        showMessage(title);
        ImageSelectActivity.start(
                getSelf(),
                new ImageSelectActivity.ImageSelectCallback() {

                    @Override
                    public void onSelected(List<String> data) {
                        notifyImagePicked(CarVerify_2Activity.this, type, data.get(0));
                    }

                    @Override
                    public void onCancel() {
                        ImageSelectCallbackHelper.cancelImageSelectCallback(this);
                    }
                });
    }

    private void uploadImage(int type, String imageFilePath) {
        compressImage(imageFilePath, type);
    }

    /**
     * An empty or null id is dropped without touching imageMap or the view, so that photo stays
     * missing and submit keeps refusing.
     */
    private void saveImage(int type, String sourceId) {
        if (TextUtils.isEmpty(sourceId)) {
            return;
        } else {
            imageMap.put(type, sourceId);
            updateAttestView("已选择", type);
        }

    }

    /**
     * ImageCallback keeps this activity and the code, so the upload result for the compressed file
     * can be routed back to the right slot.
     */
    private void compressImage(String imageFilePath, int type) {
        ImageUtils.compress(getSelf(),
                imageFilePath,
                new ImageCallback(this, type));
    }


    @Override
    public int getLayoutId() {
        return R.layout.car_verify_2_activity;
    }


    /**
     * Each MessageDialogHost method forwards to MessageDialogHelper with this activity as host,
     * plus the arguments it was given.
     */
    @Override
    public void showSuccess(Activity activity) {
        MessageDialogHelper.showSuccess(this, activity);
    }

    @Override
    public void showSuccessMessage(Activity activity, CharSequence message) {
        MessageDialogHelper.showSuccessMessage(this, activity, message);
    }

    @Override
    public void showConfirm(Activity activity, String title, String message, DialogBuilder.DialogCallback callback) {
        MessageDialogHelper.showConfirm(this, activity, title, message, callback);
    }

    @Override
    public void showError(Activity activity) {
        MessageDialogHelper.showError(this, activity);
    }

    @Override
    public void showErrorMessage(Activity activity, CharSequence message) {
        MessageDialogHelper.showErrorMessage(this, activity, message);
    }

    @Override
    public void showWarningMessage(Activity activity, CharSequence message) {
        MessageDialogHelper.showWarningMessage(this, activity, message);
    }

    @Override
    public void showWarning(Activity activity) {
        MessageDialogHelper.showWarning(this, activity);
    }

}
