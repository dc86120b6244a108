/*
 * Shows a booked trip once a driver has accepted it, and lets the passenger pay, cancel, call, or
 * change their phone number. initData reads the order id from the "id" extra and requests the trip
 * info. That response fills tripInfo and orderBean, populates the views and shows the full pay
 * price, then loads the coupon list. PriceCalcCallback sums those coupons and replaces the shown
 * price with the discounted one. The submit tap is ignored until tripInfo is set; it builds a
 * Paypopup once, whose Alipay and WeChat paths send the trip's ut id and payType and, on a true
 * result, open Client_5Activity and leave this screen.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.base.BaseActivity;
import app.api.request.AlipayRequest;
import app.api.request.MyCouponRequest;
import app.api.request.UserCancelTripRequest;
import app.api.request.UserTripInfoRequest;
import app.api.request.WxPayRequest;
import app.bean.DriverInfo;
import app.bean.PayInfoRaw;
import app.bean.PayResponse;
import app.bean.WxPayParams;
import app.api.model.ApiResponse;
import app.session.LoginSession;
import app.driver.spread.TripOrderBaseActivity;
import app.ui.dialog.DialogBuilder;
import app.dateutil.DateUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.PhoneResetActivity;
import com.dalvatro.ajin.ui.activity.main.popup.Paypopup;
import com.dalvatro.ajin.widget.IMView;
import com.dalvatro.ajin.widget.PayMethodView;

import d.e.a.d.t0;
import d.l.d.c_2;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

/**
 * Overrides TripOrderBaseActivity hooks; getOrderId hands the base class the id read in initData.
 */
public class Client_3_1Activity extends TripOrderBaseActivity {

    public TextView startAddressView;
    public TextView endAddressView;
    public TextView timeView;
    public TextView numberView;
    public TextView orderTypeView;
    public TextView yujiTimeView;
    public ImageView logoView;
    public TextView carTypeView;
    public TextView ratingView;
    public TextView grabView;
    public RTextView updatePhoneView;
    public RTextView closeView;
    public RTextView telServiceView;
    public TextView priceView;
    public TextView timeTextView;
    public TextView tipView;
    /**
     * Null until the trip info response arrives; the submit and cancel handlers return early while
     * it is null, and the pay callbacks read it only when a pay method is chosen.
     */
    public User_getUserTripInfoApiBean tripInfo;

    /**
     * Read from the "id" extra that start() puts in the intent; also returned by getOrderId.
     */
    public String orderId;
    public RTextView submitButton;
    public TextView priceTitleView;
    /**
     * Built on the first submit tap that finds tripInfo set, and reused for every later tap.
     */
    public Paypopup payPopup;
    public ImageView telIcon;
    public IMView imView;
    public TextView couponView;
    /**
     * Sum of all coupon values, rebuilt from zero on each coupon list response; it stays null
     * until the first response arrives.
     */
    public BigDecimal couponAmount;

    /**
     * Sent as the useCoupon string on both pay requests: 1 by default and after coupons are
     * confirmed, 2 after they are declined in CouponClickListener, so the request carries "1" or
     * "2".
     */
    public int payType = 1;
    /**
     * The UserXCBean taken from tripInfo; PriceCalcCallback and CouponClickListener both read its
     * pay price, so it must be set before the coupon list is loaded.
     */
    public UserXCBean orderBean;

    /**
     * Writes the price into priceView and into the submit button. With payPrice "32" the price
     * view reads "32元" and the button ends with "32元" in red. The submit handler later passes
     * priceView's text, unit included, to the pay popup.
     */
    private void showPrice(String payPrice) {
        priceView.setText(payPrice + "元");
        //将字符串中的特定部分改变颜色
        SpanUtils.a(submitButton)
                .a("确认同行，预付")
                .a(payPrice + "元")
                .g(androidx.core.content.ContextCompat.getColor(getSelf(), R.color.red))
                .b();
    }

    /**
     * Requests coupons with MyCouponRequest(1); the PriceCalcCallback handler overwrites
     * couponAmount and the shown price. orderBean must already be set, because that handler reads
     * its pay price.
     */
    private void loadCouponList() {
        c_2.g(getSelf())
                .a(new MyCouponRequest(1))
                .a(new PriceCalcCallback(this, null));
    }

    /**
     * Does nothing here; this screen fills its views from its own trip info request in initData.
     */
    @Override
    public void onTripInfoLoaded(User_getUserTripInfoApiBean tripInfo) {
        return;
    }

    @Override
    public int getLayoutId() {
        return R.layout.clien_order_detail_actiity;
    }

    @Override
    public int getMapLayoutId() {
        return 0;
    }

    /**
     * Puts the order id under "id". Starting an activity from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, Client_3_1Activity.class);
        intent.putExtra("id", id);
        // 如果context是Activity，则不需要新的栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the views that initView looks up, so those fields must be set before this runs.
     */
    @Override
    public void initData() {
        //绑定点击事件
        setOnClickListener(submitButton, updatePhoneView, closeView, telServiceView);

        LoginSession.speakIfEnabled(getSelf(),"司机已经接单啦，确认行程无误，请支付车费。");
        submitButton.setText("确认同行");

        orderId = getIntent().getStringExtra("id");

        // Requests the trip by order id; everything below fills the screen only after the response
        // arrives.
        c_2.g(getSelf())
                .a(new UserTripInfoRequest(orderId))
                .a(new d.l.d.m.a_2<ApiResponse<User_getUserTripInfoApiBean>>(this) {
                    @Override
                    public void a(ApiResponse<User_getUserTripInfoApiBean> response) {
                        // Set first because every later step here, and the click handlers, read
                        // it.
                        tripInfo = response.getData();

                        // Uses the trip id, not the ut id that the pay and cancel requests send.
                        setItemLink(imView, tripInfo.getId(), false, tripInfo.getImNum());

                        startTripInfoTask();

                        orderBean = tripInfo.getUserTrip();

                        // The listener is attached only once trip info arrives, so before that the
                        // phone icon has no click listener; on click, t0.b receives the driver's
                        // phone.
                        telIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                t0.b(tripInfo.getDriverInfo().getPhone());
                            }
                        });

                        startAddressView.setText(orderBean.getFullStartAddress());
                        endAddressView.setText(orderBean.getFullEndAddress());
                        timeView.setText(DateUtil.relativeDayWithTime(orderBean.getEarliestTime()));
                        numberView.setText(orderBean.getPeopleNum() + "人");
                        orderTypeView.setText(orderBean.getTripTypeText());

                        DriverInfo driverInfo = response.getData().getDriverInfo();
                        yujiTimeView.setText(DateUtil.relativeDayWithTime(tripInfo.getEstimateStartTime()) + "接到你");
                        carTypeView.setText(driverInfo.getLicensePlate() + " " + driverInfo.getCarType());

                        ratingView.setText(driverInfo.getUsername() + "·" + driverInfo.getScore() + "分");
                        grabView.setText(driverInfo.getOrderLabel());

                        // Shows the full pay price first; refreshCoupons then replaces it with the
                        // pay price minus all coupons once that response comes back. For example,
                        // a pay price of 40 with coupons of 5 and 3 shows 40元, then 32元.
                        updatePrice(Client_3_1Activity.this, orderBean.getPayPrice());

                        refreshCoupons(Client_3_1Activity.this);
                    }
                });
    }

    @Override
    public void initView() {
        startAddressView = findViewById(R.id.client_1_tv_startAddress);
        endAddressView = findViewById(R.id.client_2_tv_endAddress);
        timeView = findViewById(R.id.client_3_tv_time);
        numberView = findViewById(R.id.client_4_tv_number);
        orderTypeView = findViewById(R.id.client_5_tv_orderType);

        yujiTimeView = findViewById(R.id.client_6_tv_yujiTime);
        logoView = findViewById(R.id.client_7_iv_logo);
        carTypeView = findViewById(R.id.client_8_tv_carType);

        ratingView = findViewById(R.id.client_9_tv_pingfen);
        grabView = findViewById(R.id.client_10_tv_jiedan);

        updatePhoneView = findViewById(R.id.client_11_tv_updatePhone);// 更新手机号

        closeView = findViewById(R.id.client_12_tv_close);

        telServiceView = findViewById(R.id.client_13_tv_telServise);

        priceView = findViewById(R.id.client_14_tv_pice);
        priceTitleView = findViewById(R.id.client_14_tv_pice_title);
        timeTextView = findViewById(R.id.client_15_tv_ddsj);
        tipView = findViewById(R.id.client_16_tv_ddts);
        submitButton = findViewById(R.id.number_submit);

        telIcon = findViewById(R.id.client_0_iv_tel);
        imView = findViewById(R.id.client_0_iv_im);
        couponView = findViewById(R.id.client_17_tv_coupon);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Dispatches on which of the four views bound in initData was tapped.
     */
    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Taps that come before trip info arrives are ignored.
            if (tripInfo == null) {
                return;
            }
            // 从客户端支付车费
            if (payPopup == null) {
                // Created once. Its callbacks read tripInfo and payType when a pay method is
                // picked, so a coupon change made after the popup exists still reaches the
                // request.
                payPopup = new Paypopup(getSelf(), new PayMethodView.PayMethodCallback() {
                    @Override
                    public void payWithAlipay() {
                        //支付宝支付
                        c_2.g(getPayPageHost(Client_3_1Activity.this))
                                .a(new AlipayRequest("1", tripInfo.getUtId())
                                .setUseCoupon(payType + ""))
                                .a(new d.l.d.m.a_2<ApiResponse<PayInfoRaw>>(getCallbackHost(Client_3_1Activity.this)) {

                                    @Override
                                    public void a(ApiResponse<PayInfoRaw> response) {
                                        // Passes the returned pay info string to f_2.a. The
                                        // Boolean result goes to the first consumer, and any error
                                        // goes to the second, which shows its message.
                                        new d.g.b.a.f_2(getPaySuccessHost(Client_3_1Activity.this)).a(response.getData().getPayInfo())
                                                .b(new Consumer<Boolean>() {

                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        // Only a true result moves on: Client_5Activity
                                                        // opens with the trip id and this screen closes
                                                        // through onBackPressed. A false result leaves the
                                                        // user on this screen.
                                                        if (aBoolean) {
                                                            Client_5Activity.start(getStartHost(Client_3_1Activity.this), tripInfo.getId()+"");
                                                            //结束自己
                                                            onBackPressed();
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        showMessage("支付状态：" + throwable.getMessage());
                                                    }
                                                });
                                    }
                                });
                    }

                    @Override
                    public void payWithWechat() {
                        //微信支付
                        c_2.g(getRefundHost(Client_3_1Activity.this))
                                .a(new WxPayRequest("1", tripInfo.getUtId())
                                .setUseCoupon(payType + ""))
                                .a(new d.l.d.m.a_2<ApiResponse<PayResponse>>(getPayHost(Client_3_1Activity.this)) {

                                    @Override
                                    public void a(ApiResponse<PayResponse> response) {
                                        // Unlike the Alipay path, the popup is dismissed as soon
                                        // as the WeChat order response arrives, before the payment
                                        // result is known.
                                        payPopup.dismiss();

                                        // Copies six fields of the response's pay info into
                                        // WxPayParams, which is then handed to f_2.b as a single
                                        // Gson JSON string.
                                        WxPayParams wxbean = new WxPayParams();
                                        wxbean.setNonceStr(response.getData().getPayInfo().getNoncestr());
                                        wxbean.setPartnerId(response.getData().getPayInfo().getPartnerid());
                                        wxbean.setPackageValue(response.getData().getPayInfo().getPackageX());
                                        wxbean.setPrepayId(response.getData().getPayInfo().getPrepayid());
                                        wxbean.setSign(response.getData().getPayInfo().getSign());
                                        wxbean.setTimeStamp(response.getData().getPayInfo().getTimestamp());

                                        new d.g.b.a.f_2(getWalletPayHost(Client_3_1Activity.this)).b(new Gson().toJson(wxbean))
                                                .b(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {

                                                        if (aBoolean) {
                                                            Client_5Activity.start(getAliPayHost(Client_3_1Activity.this), tripInfo.getId()+"");
                                                            //结束自己
                                                            onBackPressed();
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        showMessage("支付状态：" + throwable.getMessage());
                                                    }
                                                });
                                    }
                                });
                    }
                });
            }
            // Runs on every tap, the first one included, with priceView's current text, such as
            // "32元".
            payPopup.showAmount(priceView.getText().toString());
        } else if (v == updatePhoneView) {// 更新手机号
            openActivity(PhoneResetActivity.class);
        } else if (v == closeView) {
            // Cancelling goes through a confirm dialog whose onCancel does nothing.
            new DialogBuilder.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您正在取消订单！")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setCallback(new DialogBuilder.DialogCallback() {
                        @Override
                        public void onConfirm(d.l.b.f_2 dialog) {
                            // 取消订单
                            if (tripInfo == null) {
                                return;
                            }
                            // Cancels by ut id and closes the screen with finish() once the
                            // response comes back.
                            c_2.g(getCancelPageHost(Client_3_1Activity.this))
                                    .a(new UserCancelTripRequest(tripInfo.getUtId()))
                                    .a(new d.l.d.m.a_2<ApiResponse<String>>(getCancelHost(Client_3_1Activity.this)) {
                                        @Override
                                        public void a(ApiResponse<String> response) {
                                            finish();
                                        }
                                    });
                        }

                        @Override
                        public void onCancel(d.l.b.f_2 dialog) {
                        }
                    }).show();
        } else if (v == telServiceView) {
            // Passes the service number from LoginSession to t0.b, the same call the driver phone
            // icon uses.
            t0.b(LoginSession.getServiceTel());
        }
    }

    /**
     * These two static bridges let PriceCalcCallback and CouponClickListener reach the private
     * showPrice and loadCouponList.
     */
    public static void updatePrice(Client_3_1Activity activity, String price) {
        activity.showPrice(price);
    }

    public static void refreshCoupons(Client_3_1Activity activity) {
        activity.loadCouponList();
    }

    public static User_getUserTripInfoApiBean setTripInfo(Client_3_1Activity userBackDetailsActivity, User_getUserTripInfoApiBean data) {
        userBackDetailsActivity.tripInfo = data;
        return userBackDetailsActivity.tripInfo;
    }

    public static IMView getImView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.imView;
    }

    public static User_getUserTripInfoApiBean getTripInfo(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.tripInfo;
    }

    /**
     * Returns the new value; CouponClickListener passes 2 on decline and 1 on confirm.
     */
    public static int setPayType(Client_3_1Activity userBackDetailsActivity, int i) {
        userBackDetailsActivity.payType = i;
        return userBackDetailsActivity.payType;
    }

    public static BaseActivity getCouponHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static TextView getCouponView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.couponView;
    }

    public static UserXCBean setOrderBean(Client_3_1Activity userBackDetailsActivity, UserXCBean userTrip) {
        userBackDetailsActivity.orderBean = userTrip;
        return userBackDetailsActivity.orderBean;
    }

    public static TextView getStartAddressView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.startAddressView;
    }

    public static UserXCBean getOrderBean(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.orderBean;
    }

    public static TextView getEndAddressView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.endAddressView;
    }

    public static TextView getTimeView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.timeView;
    }

    public static TextView getNumberView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.numberView;
    }

    public static TextView getOrderTypeView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.orderTypeView;
    }

    public static TextView getYujiTimeView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.yujiTimeView;
    }

    public static TextView getCarTypeView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.carTypeView;
    }

    public static TextView getRatingView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.ratingView;
    }

    public static TextView getGrabView(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.grabView;
    }

    /**
     * Each of these host getters returns getSelf(); the pay and cancel chains above take their
     * request and callback hosts from them.
     */
    public static BaseActivity getPayHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getCallbackHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getCancelPageHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getRefundHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getWalletPayHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getStartHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getAliPayHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static Paypopup getPayPopup(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.payPopup;
    }

    public static BaseActivity getPaySuccessHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getPayPageHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static BaseActivity getCancelHost(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.getSelf();
    }

    public static int getPayType(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.payType;
    }

    public static ImageView getTelIcon(Client_3_1Activity userBackDetailsActivity) {
        return userBackDetailsActivity.telIcon;
    }
}
