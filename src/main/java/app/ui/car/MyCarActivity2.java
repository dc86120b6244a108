/*
 * Shows the signed-in driver's identity, licence and vehicle record, and attaches tap actions
 * according to how far that record has been completed. initView looks up every widget from
 * R.layout.my_car_detail_activity. initData then builds three click listeners and passes an
 * AttestationRequest to c_2, together with a handler whose a method fills the widgets from the
 * DriverAuth it receives. The listeners and userInfo are fields set in initData and read later by
 * the helper methods and the span click handlers, so those helpers only work once userInfo has
 * been assigned.
 */
package app.ui.car;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.hjq.widget.layout.SettingBar;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImagePreviewActivity;
import com.dalvatro.ajin.ui.activity.car.CarProofActivity_2;
import com.dalvatro.ajin.ui.activity.car.CarVerifyActivity;
import com.dalvatro.ajin.ui.activity.car.view.AttestView;

import d.l.d.c_2;
import d.l.d.m.a_2;
import app.api.model.ApiResponse;
import app.api.request.AttestationRequest;
import app.bean.DriverAuth;
import app.map.base.BaseActivity;
import app.session.LoginSession;

public class MyCarActivity2 extends BaseActivity {

    /**
     * Built in initData; the handler picks one by getPerfectStatus: carProofListener for 3,
     * carVerifyListener for 2, identityListener for 1.
     */
    public View.OnClickListener carProofListener;
    public View.OnClickListener carVerifyListener;
    public View.OnClickListener identityListener;

    /**
     * Proof-section fields; setFieldClickListeners gives all of them, and the three bars below,
     * one shared listener.
     */
    public TextView idCardNameText;
    public TextView idCardText;
    public SettingBar drivingLicenseBar;

    public TextView carNameText;
    public TextView carNumberText;
    public SettingBar carNatureBar;
    public SettingBar carBrandBar;
    public SettingBar carColorBar;

    public RTextView titleText;

    /**
     * Attestation section: each AttestView gets showSuccess with the approval flag, and with
     * status 2 also setState through setAttestClickListeners.
     */
    public TextView idCardNameCardText;
    public AttestView idCardAttest;
   public AttestView driverAttest;
    public TextView driveText;
  public  AttestView drivingAttest;
    public TextView drivingInputText;
    public AttestView carAttest;
    public TextView carImageText;
    /**
     * Latest record from the attestation response, replaced by an empty DriverAuth when the
     * response carries no data, so the rendering code and the span click handlers never
     * dereference null.
     */
    public DriverAuth userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.my_car_detail_activity;
    }

    @Override
    public void initData() {
        setTitle("我的爱车");
        setRightTitleText("添加爱车");
        // Stays hidden unless the response brings a non-empty reason, which is then shown in this
        // view.
        titleText.setVisibility(View.GONE);

        hideView(idCardNameText);
        hideView(idCardText);
         hideView(carNameText);
          hideView(carNumberText);
        // The listeners exist before the request is sent, so the response handler can attach them
        // directly.
        carProofListener = v -> {
            openActivity(CarProofActivity_2.class);
        };
        carVerifyListener = v -> {
            openActivity(CarVerifyActivity.class);
        };
        identityListener = v -> {
            showMessage("身份证认证中...");
        };

        // Every widget update below runs inside this handler, so until a response arrives the
        // screen shows only the layout's own contents.
        c_2.g(getSelf()).a(new AttestationRequest())
                .a(new a_2<ApiResponse<DriverAuth>>(this) {
                    @Override
                    public void a(ApiResponse<DriverAuth> response) {
                        userInfo = response.getData();
                        if(userInfo==null){
                            userInfo=new DriverAuth();
                        }
                        if(!TextUtils.isEmpty(userInfo.getReason())){
                            titleText.setVisibility(View.VISIBLE);
                            titleText.setText(userInfo.getReason());
                        }

                        // The name and ID number pass through LoginSession's masking helpers
                        // before display; the plate number is shown as received.
                        idCardNameText.setText(LoginSession.maskKeepEnds(userInfo.getUsername()));
                        // Status 3 makes any proof field open the proof editor, 2 routes the
                        // attestation buttons to verification, and 1 only shows a message; any
                        // other value attaches no listener here.
                        if(userInfo.getPerfectStatus()==3){
                            setFieldClickListeners(carProofListener);
                        }else if(userInfo.getPerfectStatus()==2){
                            setAttestClickListeners(carVerifyListener);
                        }else if(userInfo.getPerfectStatus()==1){
                            setFieldClickListeners(identityListener);
                        }
                        idCardText.setText(LoginSession.maskIdNumber(userInfo.getIdcard()));

                        drivingLicenseBar.d(userInfo.getQuasiDrivingType());



                        carNameText.setText(LoginSession.maskKeepEnds( userInfo.getCarOwner() ));
                        carNumberText.setText(userInfo.getLicensePlate());
                        carNatureBar.d(userInfo.getUseCarNature());
                        carBrandBar.d(userInfo.getCarType());
                        carColorBar.d(userInfo.getCarColor());

                        idCardNameCardText.setText(LoginSession.maskKeepEnds(userInfo.getCarOwner())+" "+LoginSession.maskIdNumber(userInfo.getIdcard()));
                        idCardAttest.showSuccess(userInfo.isApproved());
                        driverAttest.showSuccess(userInfo.isApproved());
                        // Text is the licence class, two spaces, then a label carrying a
                        // ClickableSpan; tapping the label opens ImagePreviewActivity with the
                        // driver licence homepage image read from userInfo at click time.
                        SpanUtils.with(driveText)
                                .a(userInfo.getQuasiDrivingType()+"  ")
                                .a("查看驾驶证").setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                                ImagePreviewActivity.start(getSelf(),userInfo.getDriverLicenseHomepage());
                            }
                        }).b();



                        drivingAttest.showSuccess(userInfo.isApproved());
                        // Same pattern for the plate number, with the label opening the travel
                        // licence image.
                        SpanUtils.with(drivingInputText)
                                .a(userInfo.getLicensePlate()+"  ")
                                .a("查看行驶证").setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                                ImagePreviewActivity.start(getSelf(),userInfo.getTravelLicense());
                            }
                        }).b();

                        carAttest.showSuccess(userInfo.isApproved());
                        carImageText.setText(userInfo.getCarColor()+" "+userInfo.getCarType());
                        // Plate number, two spaces and a clickable label that previews getCarImg.
                        SpanUtils.with(carImageText)
                                .a(userInfo.getLicensePlate()+"  ")
                                .a("查看车辆图片").setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {

                                ImagePreviewActivity.start(getSelf(),userInfo.getCarImg());
                            }
                        }).b();
                    }
                });
    }

    private void hideView(View view){
        // no-op
    }
    @Override
    public void onRightClick(View view){

    }


    @Override
    public void initView() {
        // initData dereferences each of these without null checks, so every ID must exist in this
        // layout.
        idCardNameText = findViewById(R.id.car_proof_1_et_idcardName);
        idCardText = findViewById(R.id.car_proof_2_et_idCard);
        drivingLicenseBar =  findViewById(R.id.car_proof_3_tv_drvingLicense);

        carNameText = findViewById(R.id.car_proof_4_et_carName);
        carNumberText = findViewById(R.id.car_proof_5_et_carNumber);
        carNatureBar = findViewById(R.id.car_proof_6_tv_carNature);
        carBrandBar = findViewById(R.id.car_proof_7_tv_carBanner);
        carColorBar = findViewById(R.id.car_proof_8_tv_carColor);

        idCardAttest=findViewById(R.id.car_verify_1_idCard);
        idCardNameCardText  = findViewById(R.id.car_verify_1_idname_card);
        driverAttest = findViewById(R.id.car_verify_2_driver);
        driveText = findViewById(R.id.car_verify_2_drive);
        drivingAttest= findViewById(R.id.car_verify_3_driving);
        drivingInputText = findViewById(R.id.car_verify_3_driving_input);
        carAttest=findViewById(R.id.car_verify_4_car);
        carImageText = findViewById(R.id.car_verify_4_car_image);
        titleText = findViewById(R.id.order_car_0_tv_title);
    }

    /**
     * Every proof-section field shares one listener, so a tap anywhere starts the same action.
     */
    private void setFieldClickListeners(View.OnClickListener listener) {
        idCardNameText.setOnClickListener(listener);
        idCardText.setOnClickListener(listener);
        drivingLicenseBar.setOnClickListener(listener);
        drivingLicenseBar.setOnClickListener(listener);

        carNameText.setOnClickListener(listener);
        carNumberText.setOnClickListener(listener);
        carNatureBar.setOnClickListener(listener);
        carBrandBar.setOnClickListener(listener);
        carColorBar.setOnClickListener(listener);
    }

    /**
     * Passes the approval flag with the listener to all four AttestViews; it reads userInfo, so it
     * must only be called after the response has assigned it.
     */
    private void setAttestClickListeners(View.OnClickListener listener) {
        idCardAttest.setState(userInfo.isApproved(),listener);
        driverAttest.setState(userInfo.isApproved(),listener);
        drivingAttest.setState(userInfo.isApproved(),listener);
        carAttest.setState(userInfo.isApproved(),listener);
    }

    private void setAttestImages(String text) {
        idCardAttest.setButtonText(text);
        driverAttest.setButtonText(text);
        drivingAttest.setButtonText(text);
        carAttest.setButtonText(text);
    }
}
