/*
 * Drives a personal page for the user held in LoginSession: it shows wallet, integral, name,
 * region, QR code and two team counts, and routes taps on those views to screens, dialogs and web
 * pages. initData dereferences the view fields that initView assigns, so initView must run first;
 * initData fills views from LoginSession at once, and the QR code, team and user-info responses
 * later replace those values. Each tap passes through onClick, which gathers the throttle
 * arguments, then onClick_aroundBody1, which drops quick repeats, then dispatchClick, which picks
 * the action. A new avatar travels from the image picker through onImagesSelected, cropImage and
 * showAvatar, which keeps its path in avatarPath.
 */
package app.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.hjq.widget.layout.SettingBar;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.SingleClickAspect;
import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.ImagePreviewActivity;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;
import com.dalvatro.ajin.ui.activity.SettingActivity;
import com.dalvatro.ajin.ui.activity.me.activity.MeOrderActivity;
import com.dalvatro.ajin.ui.activity.me.activity.MyCarActivity;
import com.dalvatro.ajin.ui.activity.me.activity.MyCouponActivity;
import com.dalvatro.ajin.ui.activity.me.activity.OrderPingJiaActivity;
import com.dalvatro.ajin.ui.activity.me.activity.OrderxinyongActivity;
import com.dalvatro.ajin.ui.activity.me.activity.TuiGuangActivity;
import com.dalvatro.ajin.ui.activity.me.activity.User_agentApplyActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WalletActivity;
import com.dalvatro.ajin.ui.activity.me.wallet.WalletYongJinActivity;

import d.e.a.d.t0;
import d.f.a.s.r.d.l_2;
import d.f.a.s.r.d.n_2;
import d.l.d.m.a_2;
import d.l.d.o.h_2;
import app.ImageLoader;
import app.annotation.SingleClick;
import app.api.model.ApiListResponse;
import app.api.model.ApiResponse;
import app.map.base.BaseFragment;
import app.api.request.AttestationRequest;
import app.api.request.ConfigRequest;
import app.api.request.QrCodeRequest;
import app.api.request.TeamRequest;
import app.api.request.UserInfoRequest;
import app.bean.DriverAuth;
import app.bean.QrCodeInfo;
import app.bean.UserInfo;
import com.dalvatro.ajin.other.AppConfig;
import app.session.LoginSession;
import app.ui.dialog.PersonalInfoView;
import app.ui.dialog.ProfileView;
import app.ui.dialog.ShareDialog;
import share.ShareListener;
import share.SharePlatform;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import timber.log.Timber;

public final class PersonalDataFragment extends BaseFragment<HomeActivity> {
public SettingBar accountSettingBar,commissionSettingBar,carSettingBar,creditSettingBar,customerServiceSettingBar,reviewListSettingBar;
public SettingBar orderReceiveSettingBar,reviewSettingBar,couponSettingBar,promotionSecondSettingBar,promotionSettingBar,agentSettingBar;
public ImageView qrCodeImage, settingsIcon;
public ViewGroup avatarContainer;
public AppCompatImageView headerImage;
public ImageView avatarImage;
public String avatarPath;
public TextView nameText, nameHintText,nameHintText2, walletText , integralMallText,integralText, balanceText;
public SettingBar idSettingBar, addressSettingBar, orderSettingBar, serviceSettingBar;
    /**
     * Default region until the picker is used; onRegionChanged replaces all three together, and
     * the picker reopens with provinceName and cityName, so the fields stay in step with the
     * address bar.
     */
    public String provinceName = "广东省", cityName = "广州市", districtName = "天河区";
    public static PersonalDataFragment newInstance(){ return new PersonalDataFragment(); }
    @Override public int getLayoutId() { return R.layout.personal_data_activity; }

       /**
        * Reloads user and attestation info on every visibility change, whether hidden or shown,
        * because z is not checked.
        */
       @Override
    public void onHiddenChanged(boolean z) {
        loadUserInfo();

    }

    @Override
    public void initView() {
        avatarContainer = findViewById(R.id.fl_person_data_avatar);
        avatarImage = findViewById(R.id.iv_person_data_avatar);
        idSettingBar = findViewById(R.id.sb_person_data_id);
        nameText = findViewById(R.id.sb_person_data_name);
        addressSettingBar = findViewById(R.id.sb_person_data_address);
        orderSettingBar = findViewById(R.id.my_fragment_order);
        settingsIcon = findViewById(R.id.person_set);
        walletText = findViewById(R.id.person_1_tv_wallet);
        integralText = findViewById(R.id.person_2_tv_integral);
        qrCodeImage = findViewById(R.id.my_qr_code);
        customerServiceSettingBar = findViewById(R.id.my_fragment_kefu);
        reviewListSettingBar = findViewById(R.id.my_fragment_pingjia);
        creditSettingBar = findViewById(R.id.my_fragment_xinyongfen);
        carSettingBar = findViewById(R.id.my_fragment_che);
        integralMallText = findViewById(R.id.my_fragment_jifenshangcheng);
        agentSettingBar = findViewById(R.id.my_fragment_dailishang);
        promotionSettingBar = findViewById(R.id.my_fragment_tuiguang);
        couponSettingBar = findViewById(R.id.my_fragment_coupon);
        nameHintText = findViewById(R.id.sb_person_data_name_hint);
        nameHintText2 = findViewById(R.id.sb_person_data_name_hint_2);
        orderReceiveSettingBar = findViewById(R.id.my_fragment_order_shouhuo);
        promotionSecondSettingBar = findViewById(R.id.my_fragment_tuiguang_er);
        commissionSettingBar = findViewById(R.id.my_fragment_zongyongjin);

    }

    @Override public void initData() {
        // These are the views dispatchClick compares against, so a view added here needs a
        // matching branch there.
        setOnClickListener(orderReceiveSettingBar   , commissionSettingBar , promotionSecondSettingBar , agentSettingBar, avatarImage, avatarImage, nameText, addressSettingBar, couponSettingBar,orderSettingBar, settingsIcon, walletText, integralText,integralMallText,
                carSettingBar,creditSettingBar,reviewListSettingBar,customerServiceSettingBar,promotionSettingBar);
        // Cached session values show at once; loadUserInfo later overwrites walletText with the
        // turnover and integralText with the fresh integral.
        walletText.setText("￥"+LoginSession.getMoney());
        integralText.setText(LoginSession.getIntegral());
        // The same transform pair is used wherever an avatar is loaded, here, in showAvatar and in
        // AvatarUploadCallback, so every avatar renders alike.
        ImageLoader.with(getActivity())
                .load(R.drawable.avatar_placeholder_ic)
                .error(R.drawable.avatar_placeholder_ic)
                .placeholder(R.drawable.avatar_placeholder_ic)
                .apply(new d.f.a.s.h_2(new l_2(), new n_2()))
                .into(avatarImage);
        idSettingBar.d(LoginSession.getId());
        nameText.setText(LoginSession.getName());
        // The names are joined with no separator, the same form onRegionChanged compares against;
        // the defaults give 广东省广州市天河区.
        addressSettingBar.d(provinceName + cityName + districtName);
        loadUserInfo();
        // qrCodeImage is not in the click list above, so it gets a tap handler only once this
        // request succeeds.
        h_2 Call = d.l.d.c_2.g(getHostActivity()).a(new QrCodeRequest());
        Call.a(new a_2<ApiResponse<QrCodeInfo>>(this) {

            @Override
            public void a(ApiResponse<QrCodeInfo> response) {
                // The listener below captures this response, so each tap shares the URL from the
                // latest successful request, passed through ImageLoader.resolveUrl for both
                // thumbnail and link.
                ImageLoader.load(qrCodeImage, response.getData().getQeCodeUrl());
                // 点击分享二维码
                qrCodeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ShareDialog.Builder(getHostActivity())
                                .setThumbUrl(ImageLoader.resolveUrl(response.getData().getQeCodeUrl()))
                                .setWebUrl(ImageLoader.resolveUrl(response.getData().getQeCodeUrl()))
                                .setListener(new ShareListener.Callback() {
                                    // Every share outcome, error, success or cancel, only shows a
                                    // short message and changes no state.
                                    @Override
                                    public void onError(SharePlatform platform, Throwable t) {
                                        showMessage("分享出错");
                                    }

                                    @Override
                                    public void onResult(SharePlatform platform) {
                                        showMessage("分享成功");
                                    }

                                    @Override
                                    public void onCancel(SharePlatform platform) {
                                        showMessage("分享取消");
                                    }
                                })
                                .show();
                    }
                });

            }

            @Override
            public void a(Exception e) {
                super.a(e);

            }

        });
        // The TeamRequest arguments "1" and "2" match the levels dispatchClick passes to
        // TuiGuangActivity.start for promotionSettingBar and promotionSecondSettingBar.
        h_2 callPromote = d.l.d.c_2.g(getHostActivity()).a(new TeamRequest("1"));
        callPromote.a(new a_2<ApiListResponse<UserInfo>>(null) {

            @Override
            public void a(ApiListResponse<UserInfo> response) {
                // The count is the size of the returned list; a null list throws inside the try,
                // is printed, and leaves the bar unchanged.
                try {
                    promotionSettingBar.d(response.getData().size() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(Exception e) {
                super.a(e);

            }

        });
        h_2 callPromote2 = d.l.d.c_2.g(getHostActivity()).a(new TeamRequest("2"));
        callPromote2.a(new a_2<ApiListResponse<UserInfo>>(null) {

            @Override
            public void a(ApiListResponse<UserInfo> response) {
                try {
                    promotionSecondSettingBar.d(response.getData().size() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(Exception e) {
                super.a(e);

            }

        });

    }

    /**
     * Sends the user-info and attestation requests independently; each callback touches its own
     * views, so their completion order does not matter.
     */
    private void loadUserInfo() {
        h_2 Call = d.l.d.c_2.g(getHostActivity()).a(new UserInfoRequest());
        Call.a(new a_2<ApiResponse<UserInfoBean>>(null) {
            @Override
            public void a(ApiResponse<UserInfoBean> response) {
                UserInfoBean userInfo = response.getData();
                // The response is stored in LoginSession first, and the name line below reads the
                // name back from LoginSession rather than from userInfo.
                LoginSession.saveUserInfo(response.getData());
                walletText.setText("￥"+userInfo.getTurnover());
                integralText.setText(userInfo.getIntegral());
                // Adds a credit suffix, e.g. name A and credit 90 give "A · 信任分90"; dispatchClick
                // strips " · 信任分" to the end before opening the name dialog, so both must use the
                // same text.
                nameText.setText(LoginSession.getName()+" · 信任分"+userInfo.getCredit());
                nameHintText2.setText(userInfo.getParentName() +"  "+userInfo.getParentPhone() );
                nameHintText2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userInfo is captured per response, so each reload installs a listener
                        // holding the new phone, and an empty phone makes the tap do nothing.
                        if (!TextUtils.isEmpty(userInfo.getParentPhone())){
                              t0.a(userInfo.getParentPhone());
                        }
                    }
                });
            }
        });
        h_2 httpCall = d.l.d.c_2.g(getHostActivity()).a(new AttestationRequest());
        httpCall.a(new a_2<ApiResponse<DriverAuth>>(null) {
            @Override
            public void a(ApiResponse<DriverAuth> response) {
                try {
                    // Only a perfectStatus of 2 writes the vehicle line; other values leave
                    // nameHintText as it was, and a null data object is caught and printed.
                    if(response.getData().getPerfectStatus()==2) {
                        // E.g. username A, plate B, type C and color D give "A·B·C · D"; only the
                        // last separator has spaces.
                        nameHintText.setText(response.getData().getUsername() + "·" + response.getData().getLicensePlate() + "·" + response.getData().getCarType() + " · " + response.getData().getCarColor());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the join point for this call, takes the SingleClickAspect instance and the
     * SingleClick annotation, and hands them to onClick_aroundBody1; the annotation is read by
     * reflection on the first click, then reused from clickAnnotation.
     */
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint point = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = PersonalDataFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            onClick_aroundBody1(this, view, joinPoint, aspect, point, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable unwrapped, so callers see its real type
            // even though onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only the first selected path is used; an empty list throws IndexOutOfBoundsException.
     */
    public void onImagesSelected(final List data) { cropImage(new File(((List<String>) data).get(0))); }
    public void onNameChanged(final d.l.b.f_2 baseDialog, final String name) {
        final TextView nameText = this.nameText;
        if (!nameText.getText().equals(name)) { nameText.setText(name); }
    }
    public void onRegionChanged(final d.l.b.f_2 baseDialog, final String province, final String city, final String region) {
        final String regionName = province + city + region;
        final SettingBar addressSettingBar = this.addressSettingBar;
        // E.g. 广东省 + 广州市 + 天河区 is compared with addressSettingBar.g(); on a match nothing changes,
        // otherwise the three fields and the bar are updated together.
        if (!addressSettingBar.g().equals(regionName)) {
            this.provinceName = province;
            this.cityName = city;
            this.districtName = region;
            addressSettingBar.d(regionName);
        }
    }
    /**
     * Launches the crop action on the chosen image and shows the cropped copy after RESULT_OK;
     * when no activity resolves the intent, the original file is shown directly.
     */
    private void cropImage(File sourceFile) {
        final Intent intent = new Intent("com.android.camera.action.CROP");
        Uri sourceUri;
        // From API 24 a file Uri cannot be handed to another app, so a FileProvider content Uri
        // with read and write grants is used; the authority is the app id plus ".provider".
        if (Build.VERSION.SDK_INT >= 24) {
            sourceUri = FileProvider.getUriForFile(getContext(), AppConfig.getAppId() + ".provider", sourceFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            sourceUri = Uri.fromFile(sourceFile);
        }
        final String sourceName = sourceFile.getName();
        // The first group ends at the last dot, if any: "a.b.png" cropped at 14:05:09 becomes
        // "a.b_crop_140509.png".
        final File targetFile = new File(sourceFile.getParent(), sourceName.replaceFirst("^(.+?)(\\.[^.]*)?$", "$1_crop_" + new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()) + "$2"));
        if (targetFile.exists()) { targetFile.delete(); }
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", String.valueOf(true));
        // The aspect extras depend on the manufacturer string; other devices ask for a 1:1 crop.
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false the cropped image comes back only through the file named in
        // output, not as an intent extra.
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(targetFile));
        // The format follows the source extension, e.g. photo.PNG gives PNG.
        intent.putExtra("outputFormat", getCompressFormat(sourceFile).toString());
        if (intent.resolveActivity(getHostActivity().getPackageManager()) != null) {
            // targetFile is captured by the result lambda, so the file shown is the one named
            // above; any result other than RESULT_OK leaves the avatar unchanged.
            startActivityForResult(intent, (resultCode, data) -> {
                final HomeActivity activity = getHostActivity();
                if (resultCode == Activity.RESULT_OK) {
                    showAvatar(targetFile, true);
                }
            });
        } else { showAvatar(sourceFile, false); }
    }

    /**
     * Matches the lower-cased name: .png gives PNG, .webp gives WEBP, and anything else, including
     * no extension, falls back to JPEG.
     */
    private Bitmap.CompressFormat getCompressFormat(File file) {
        final String fileName = file.getName().toLowerCase();
        if (fileName.endsWith(".png")) { return Bitmap.CompressFormat.PNG; }
        else if (fileName.endsWith(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    /**
     * avatarPath is what dispatchClick later previews when avatarImage is tapped.
     */
    private void showAvatar(File file, boolean isDeleteFile) {
        avatarPath = file.getPath();
        ImageLoader.with(getActivity()).load(avatarPath).apply(new d.f.a.s.h_2(new l_2(), new n_2())).into(avatarImage);
    }



    static {
        // clickPointcut must exist before the first onClick, since every click passes it to
        // Factory.makeJP.
        initJoinPoints();
    }

    public static Annotation clickAnnotation;

    // Drops a click on the same target repeated within the annotated interval
    public static final void onClick_aroundBody1(PersonalDataFragment fragment,View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint point , SingleClick throttle){
        // The throttle key is declaring type, method name and arguments, e.g. one argument v gives
        // "T.onClick(v)"; since the View's toString is part of it, taps on different views
        // normally get different keys.
        MethodSignature signature = (MethodSignature) point.getSignature();
        String className = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(className + "." + methodName);
        builder.append("(");
        Object[] args = point.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object object = args[i];
            if (i == 0) {
                builder.append(object);
            } else {
                builder.append(", ").append(object);
            }
        }
        builder.append(")");
        String key = builder.toString();
        long nowTime = System.currentTimeMillis();
        // A click is dropped only when both hold: fewer than throttle.value() milliseconds since
        // the last accepted click and the same key; e.g. with 1000, a repeat on one view 400 ms
        // later is logged and ignored, while a tap on another view passes.
        if (nowTime - SingleClickAspect.ajc$inlineAccessFieldGet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTime(aspect) < throttle.value()
                && key.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTag(aspect))) {
            // Timber.tag applies only to the next log call, so it has to stay directly before
            // Timber.i.
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", throttle.value(), key);
            return;
        }
        // Only accepted clicks move the stored time and key, so dropped taps do not extend the
        // window; the state lives in the shared aspect instance, not in this fragment.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTime(aspect, nowTime);
        SingleClickAspect.ajc$inlineAccessFieldSet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTag(aspect, key);
        // The time and key are recorded before dispatching, so a click whose action throws still
        // counts for the throttle.
        dispatchClick(fragment, view, point);

    }

    /**
     * Picks the action by reference equality with the view fields; a view matching none is
     * ignored. The name branch prefills the dialog with nameText after a regex removes " · 信任分"
     * and everything following it.
     */
    public static final void dispatchClick(PersonalDataFragment fragment,final View view, JoinPoint joinPoint) {
        if (view == fragment.avatarContainer) { ImageSelectActivity.start(fragment.getHostActivity(), new ImageSelectCallback(fragment)); }
        else if (view == fragment.avatarImage) {
            // With no avatarPath, onClick is re-entered with avatarContainer; its key differs, so
            // it passes the throttle and reaches the image-selector branch.
            if (!TextUtils.isEmpty(fragment.avatarPath)) { ImagePreviewActivity.start(fragment.getActivity(), fragment.avatarPath); }
            else { fragment.onClick(fragment.avatarContainer); }
        }
        else if (view == fragment.nameText) { new ProfileView.Builder(fragment.getHostActivity()).setTitle(fragment.getString(R.string.personal_data_name_hint)).setContent(fragment.nameText.getText().toString().replaceFirst(" · 信任分.*$", "")).setListener(new NameEditCallback(fragment)).show(); }
        else if (view == fragment.addressSettingBar) { new PersonalInfoView.Builder(fragment.getHostActivity()).setProvince(fragment.provinceName).setCity(fragment.cityName).setListener(new AddressPickCallback(fragment)).show(); }
        else if (view == fragment.orderSettingBar) { fragment.openActivity(MeOrderActivity.class); }
        else if (view == fragment.settingsIcon) { fragment.openActivity(SettingActivity.class); }
        else if (view == fragment.walletText) { fragment.openActivity(WalletActivity.class); }
        else if (view == fragment.integralText) {
            // The integral, mall and order-receive taps send the same ConfigRequest and differ
            // only in the callback, IntegralPageCallback here and ShopPageCallback and
            // PromotionPageCallback below.
            h_2 Call = d.l.d.c_2.g(fragment.getHostActivity()).a(new ConfigRequest());
            Call.a(new IntegralPageCallback(fragment, null));
        }
        else if (view == fragment.customerServiceSettingBar) { t0.b(LoginSession.getServiceTel()); }
        else if (view == fragment.reviewListSettingBar) { fragment.openActivity(OrderPingJiaActivity.class); }
        else if (view == fragment.creditSettingBar) { OrderxinyongActivity.start(fragment.getHostActivity(),3); }
        else if (view == fragment.carSettingBar) { fragment.openActivity(MyCarActivity.class); }
        else if (view == fragment.integralMallText) {
            h_2 Call = d.l.d.c_2.g(fragment.getHostActivity()).a(new ConfigRequest());
            Call.a(new ShopPageCallback(fragment, null));
        }
        else if (view == fragment.agentSettingBar) { fragment.openActivity(User_agentApplyActivity.class); }
        else if (view == fragment.promotionSettingBar) { TuiGuangActivity.start(fragment.getHostActivity(), 1); }
        else if (view == fragment.promotionSecondSettingBar) { TuiGuangActivity.start(fragment.getHostActivity(), 2);
        } else if (view == fragment.couponSettingBar) { fragment.openActivity(MyCouponActivity.class);
        }else if (view == fragment.orderReceiveSettingBar)
        {
            h_2 Call = d.l.d.c_2.g(fragment.getHostActivity()).a(new ConfigRequest());
            Call.a(new PromotionPageCallback(fragment, null));
        }

        else if (view == fragment.commissionSettingBar)
        {
            fragment.openActivity(WalletYongJinActivity.class);

        }    }
    /**
     * Builds the static join-point descriptor for onClick once, from the static block.
     */
    public static void initJoinPoints(){ Factory factory = new Factory("MeFragment.java",PersonalDataFragment.class); clickPointcut = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","d.r.a.r.b.j2.e","android.view.View","view","","void"),294); }
    public static JoinPoint.StaticPart clickPointcut;

    /**
     * T is erased at runtime, so a checked throwable escapes without being declared; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
