/*
 * Collects driver and vehicle details for verification and stores them in the cached
 * CarVerifyBean. Plain fields are typed in, while licence type, seat count, usage, colour and
 * plate region come from popups and the model comes from CarBannerelectActivity. initEvent wires
 * clicks and, only when a cached bean already exists, requests the authentication record to show
 * any rejection reason. On submit, fields are checked in screen order, the first gap stops the
 * save, and valid input is written to the cache before CarVerifyActivity opens.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.RegexEditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.car.popup.CarColorPopup;
import com.dalvatro.ajin.ui.activity.car.popup.CarDrvingLicensePopup;
import com.dalvatro.ajin.ui.activity.car.popup.CarDrvingNumberPopup;
import com.dalvatro.ajin.ui.activity.car.popup.CarNaturePopup;
import com.dalvatro.ajin.ui.activity.car.popup.CarNoPopup;

import app.map.MessageDialogHost;
import app.map.base.BaseActivity;
import app.api.request.AttestationRequest;
import app.bean.DriverAuth;
import app.kv.pack.CarVerifyBean;
import app.kv.pack.CarVerifyBeanCache;
import app.api.model.ApiResponse;


/**
 * 备注： 车辆认证
 */
public class CarProofActivity_2 extends BaseActivity
        implements MessageDialogHost {
    private RTextView submitButton;
    private RTextView titleText;
    private RegexEditText idCardNameEdit;
    private RegexEditText idCardNumberEdit;
    private SettingBar drivingLicenseBar;
    private RegexEditText carNameEdit;
    /**
     * Holds only the plate region picked in CarNoPopup; the rest of the plate is typed into
     * carNumberEdit, and the two are joined on submit.
     */
    private RTextView carNoText;
    private RegexEditText carNumberEdit;
    private SettingBar carNatureBar;
    private SettingBar carBannerBar;
    private SettingBar carColorBar;
    private SettingBar seatNumBar;

    /**
     * Log tag built from the fully qualified class name.
     */
    public static final String TAG = CarProofActivity_2.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.car_proof_activity;
    }

    @Override
    public void initEvent() {
        // onClick tells these views apart by reference, so each must be one of the fields bound in
        // initView.
        setOnClickListeners(
                drivingLicenseBar,
                carNoText,
                carNatureBar,
                carBannerBar,
                carColorBar,
                submitButton,
                seatNumBar);

        CarVerifyBean carVerifyBean = CarVerifyBeanCache.create().getBean();
        // Without a cached bean the status request is skipped and the title keeps its layout text.
        if (carVerifyBean == null) return;
        Log.i(TAG, carVerifyBean.toString());

        d.l.d.c_2.g(getSelf())
                .a(new AttestationRequest())
                .a(new d.l.d.m.a_2<ApiResponse<DriverAuth>>(this) {
                    @Override
                    public void a(ApiResponse<DriverAuth> s1) {
                        DriverAuth bean = s1.getData();
                        // A response without data leaves the screen unchanged.
                        if (bean == null) return;
                        // A non-empty reason is shown in the title after a fixed prefix and turned
                        // red; an empty reason leaves the title alone.
                        if (!TextUtils.isEmpty(bean.getReason())) {
                            titleText.setText("未通过原因:" + bean.getReason());
                            titleText.setTextColor(androidx.core.content.ContextCompat.getColor(getSelf(), R.color.red));
                        }
                    }
                });
    }

    @Override
    public void initView() {
        submitButton = findViewById(R.id.number_submit);
        idCardNameEdit = findViewById(R.id.car_proof_1_et_idcardName);
        idCardNumberEdit = findViewById(R.id.car_proof_2_et_idCard);
        drivingLicenseBar = findViewById(R.id.car_proof_3_tv_drvingLicense);
        carNameEdit = findViewById(R.id.car_proof_4_et_carName);
        carNoText = findViewById(R.id.car_proof_5_et_carNo);
        carNumberEdit = findViewById(R.id.car_proof_5_et_carNumber);
        carNatureBar = findViewById(R.id.car_proof_6_tv_carNature);
        carBannerBar = findViewById(R.id.car_proof_7_tv_carBanner);
        carColorBar = findViewById(R.id.car_proof_8_tv_carColor);
        titleText = findViewById(R.id.cat_proof_0_title);
        seatNumBar = findViewById(R.id.car_proof_9_tv_seat_num);
    }

    @Override
    public void onClick(View v) {
        if (v == drivingLicenseBar) {
            new CarDrvingLicensePopup(getSelf(), new CarDrvingLicensePopup.OnLicenseSelectListener() {
                @Override
                public void onSelected(String data) {
                    drivingLicenseBar.d(data);
                }
            })
                    .P();
        } else if (v == seatNumBar) {
            new CarDrvingNumberPopup(getSelf(), new CarDrvingNumberPopup.OnNumberSelectListener() {
                @Override
                public void onSelected(String data) {
                    seatNumBar.d(data);
                }
            })
                    .P();
        } else if (v == carNatureBar) {
            new CarNaturePopup(getSelf(), new CarNaturePopup.OnNatureSelectListener() {
                @Override
                public void onSelected(String data) {
                    carNatureBar.d(data);
                }
            })
                    .P();
        } else if (v == carBannerBar) {
            // The model is chosen in a separate activity started for a result instead of a popup;
            // its listener receives the returned string.
            CarBannerelectActivity.start(getSelf(), new CarBannerelectActivity.OnCarBannerListener() {
                @Override
                public void onBannerSelected(String banner) {
                    carBannerBar.d(banner);
                }
            });
        } else if (v == carColorBar) {
            new CarColorPopup(getSelf(), new CarColorPopup.OnColorSelectListener() {
                @Override
                public void onSelected(String data) {
                    carColorBar.d(data);
                }
            })
                    .P();
        } else if (v == carNoText) {
            new CarNoPopup(getSelf(), new CarNoPopup.OnProvinceSelectListener() {
                @Override
                public void onSelected(String data) {
                    // The region choice goes straight into the TextView text, which the submit
                    // checks read back.
                    carNoText.setText(data);
                }
            })
                    .P();
        } else if (v == submitButton) {
            // Checks run in screen order and stop at the first failure with a message; for picker
            // fields the picker is reopened through performClick so the user can fill it at once.
            if (TextUtils.isEmpty(idCardNameEdit.getText())) {
                showMessage("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(idCardNumberEdit.getText())) {
                showMessage("请输入身份证");
                return;
            }
            if (TextUtils.isEmpty(drivingLicenseBar.g())) {
                showMessage("请选择准驾车型");
                drivingLicenseBar.performClick();
                return;
            }
            if (TextUtils.isEmpty(carNameEdit.getText())) {
                showMessage("请输入车辆所有人");
                return;
            }
            if (TextUtils.isEmpty(carNoText.getText())) {
                showMessage("请选择车牌归属地");
                carNoText.performClick();
                return;
            }
            if (TextUtils.isEmpty(carNumberEdit.getText())) {
                showMessage("请输入车牌号");
                // An empty plate number reopens the region picker, not the number field.
                carNoText.performClick();
                return;
            }
            // Only the typed part is counted, so "A1234" (5 chars) is rejected and "A12345"
            // passes; the region prefix does not add to the length.
            if (carNumberEdit.getText().length() < 6) {
                showMessage("请输入正确的车牌号");
                return;
            }
            if (TextUtils.isEmpty(carNatureBar.g())) {
                showMessage("请选择车辆使用性质");
                carNatureBar.performClick();
                return;
            }

            if (TextUtils.isEmpty(carBannerBar.g())) {
                showMessage("请选择车辆型号");
                carBannerBar.performClick();
                return;
            }

            if (TextUtils.isEmpty(carColorBar.g())) {
                showMessage("请选择车辆颜色");
                carColorBar.performClick();
                return;
            }
            // Seat count is the last check; passing it means every field above is non-empty.
            if (TextUtils.isEmpty(seatNumBar.g())) {
                showMessage("请选择核载人数");
                seatNumBar.performClick();
                return;
            }

            // The cached bean is updated in place when one exists; otherwise a new one is filled.
            CarVerifyBean bean = CarVerifyBeanCache.create().getBean();
            if (bean == null) bean = new CarVerifyBean();
            // Prefixing "" turns the editable text into a String.
            bean.setUsername("" + idCardNameEdit.getText());
            bean.setIdcard("" + idCardNumberEdit.getText());
            bean.setQuasiDrivingType("" + drivingLicenseBar.g());
            bean.setCarOwner("" + carNameEdit.getText());
            // The plate joins region and number, so region "X" with number "A12345" is stored as
            // "XA12345".
            bean.setLicensePlate(carNoText.getText().toString() + "" + carNumberEdit.getText());
            bean.setUseCarNature("" + carNatureBar.g());
            bean.setCarType("" + carBannerBar.g());
            bean.setCarColor("" + carColorBar.g());
            bean.setSeatNum("" + seatNumBar.g());
            CarVerifyBeanCache.create().saveBean(bean);
            // finish only marks this screen to close, so openActivity below still runs and the
            // verify screen replaces this one.
            finish();
            openActivity(CarVerifyActivity.class);
        }
    }
}
