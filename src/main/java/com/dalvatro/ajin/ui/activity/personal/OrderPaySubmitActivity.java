/*
 * Shows the cost breakdown of one goods or trailer order and starts a WeChat payment for it. The
 * order id and a type (0 goods, 1 trailer, as OrderPayActivity passes them) travel as intent
 * extras. initView binds the text views and registers the pay method callback. initData fetches
 * OrderPayDetailApi and writes its fields into those views. Choosing WeChat posts PayApi to
 * "pay/wxpay", reads a prepayId from the reply and hands it to WeChatPay. The outcome appears in a
 * PayStatusPopup, and the screen closes only after a successful payment.
 */
package com.dalvatro.ajin.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.popup.PayStatusPopup;
import com.dalvatro.ajin.widget.PayMethodView;

import com.blankj.utilcode.util.ActivityUtils;
import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.response.OrderPayDetailBean;
import com.dalvatro.ajin.http.response.PayInfoBean;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.OrderPayDetailApi;
import com.dalvatro.ajin.http.request.PayApi;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.rxpay.wechat.core.WeChatPay;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class OrderPaySubmitActivity extends BaseActivity {
    public TextView goodsCodeView;
    public TextView goodNameView;
    public PayMethodView payMethodView;//支付方式
    public TextView priceView;
    public TextView insurancePriceView;
    public TextView sxfFeeView;
    public TextView totalAmountView;
    public TextView payAmountView;
    public TextView rateView;


    /**
     * The id is kept as a string extra and passed unchanged to both OrderPayDetailApi and PayApi.
     * It is null when the extra is missing.
     */
    public String getOrderId() {
        return getIntent().getStringExtra("id");

    }

    /**
     * Returns -1 when no "type" extra was given. Both APIs receive the type as a string, so a
     * goods order sends "0".
     */
    public int getPayType() {
        return getIntent().getIntExtra("type", -1);

    }

    /**
     * ActivityUtils.startActivity picks the context itself, so the context parameter is not used
     * here.
     */
    public static void start(Context context, String id,int type) {
        Intent intent = new Intent(context, OrderPaySubmitActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_pay_goods_activity;
    }

    @Override
    public void initData() {

        // The callback writes into the fields set in initView, so those views must be bound before
        // this response arrives. Each value is passed as the format argument of its string
        // resource.
        EasyHttp.g(getSelf()).api(new OrderPayDetailApi(getOrderId(), getPayType()+""))
                .request(new HttpCallback<ApiResponse<OrderPayDetailBean>>(OrderPaySubmitActivity.this) {
                    @Override
                    public void onSucceed(ApiResponse<OrderPayDetailBean> result) {
                        goodsCodeView.setText(getString(R.string.my_pay_good_title_1, result.getData().getCode()));
                        goodNameView.setText(getString(R.string.my_pay_good_title_2, result.getData().getGoodName()));
                        priceView.setText(getString(R.string.my_pay_good_title_3, result.getData().getPrice()));
                        insurancePriceView.setText(getString(R.string.my_pay_good_title_4, result.getData().getInsurancePrice()));
                        sxfFeeView.setText(getString(R.string.my_pay_good_title_5, result.getData().getSxfFee()));
                        totalAmountView.setText(getString(R.string.my_pay_good_title_7, result.getData().getTotalAmount()));
                        payAmountView.setText(getString(R.string.my_pay_good_title_8, result.getData().getTotalAmount()));
                        rateView.setText(getString(R.string.my_pay_good_title_9, result.getData().getRate()));

                    }
                });
    }


    public void onReady() {
    }

    @Override
    public void initView() {
        // The views are found by id in my_pay_goods_activity, the layout returned by getLayoutId.
        goodsCodeView = findViewById(R.id.my_pay_goods_1_tv_code);
        goodNameView = findViewById(R.id.my_pay_goods_2_tv_goodName);
        priceView = findViewById(R.id.my_pay_goods_3_tv_price);
        insurancePriceView = findViewById(R.id.my_pay_goods_4_tv_insurancePrice);
        sxfFeeView = findViewById(R.id.my_pay_goods_5_tv_sxfFee);
        totalAmountView = findViewById(R.id.my_pay_goods_7_tv_totalAmount);
        payAmountView = findViewById(R.id.my_pay_goods_8_tv_pay_payAmount);
        payMethodView = (PayMethodView) findViewById(R.id.my_pay_goods_6_pmv);
        rateView = findViewById(R.id.my_pay_goods_9_tv_rate);

        // The pay method view reports the user's choice through this callback. Each choice leads
        // to its own pay request, so nothing is sent until the user picks a method.
        payMethodView.setCallback(new PayMethodView.PayMethodCallback() {
            @Override
            public void payWithWechat() {

                // Sends the same id and type as the detail request. It uses the pay/wxpay path,
                // and the raw response body comes back as a String for parsing here.
                EasyHttp.g(getSelf()).api(new PayApi(getOrderId(),getPayType()+"").setPath("pay/wxpay"))
                        .request(new HttpCallback<String>(getSelf()){
                            @Override
                            public void onStart(Call call) {
                                // Passing false as the second argument is meant to keep the user
                                // from dismissing the loading indicator while the pay request is
                                // in flight.
                                showLoading("跳转支付中...", false);
                            }

                            @Override
                            public void onSucceed(String model) {

                                // An empty body means the server returned no payment data. The
                                // user is then told to contact support, and no payment starts.
                                if ((model == null) || TextUtils.isEmpty(model)) {
                                    showMessage("无支付凭证,请联系客服！");
                                    return;
                                }
                                // The body is parsed by Gson into PayInfoBean. Only its prepayId
                                // is used further on.
                                PayInfoBean payInfoBean = new Gson().fromJson(model, PayInfoBean.class);
                                Log.i("zc支付参数", String.valueOf(payInfoBean));
                                // A reply that parses but has no prepayId is handled the same way
                                // as an empty body, through the else branch below.
                                if ((payInfoBean != null) && !TextUtils.isEmpty(payInfoBean.getPrepayId())) {


                                    // Only the prepayId goes on to the WeChat SDK wrapper. It is
                                    // re-serialised as a one-key JSON object, such as
                                    // {"prepayId":"wx123"}.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("prepayId",payInfoBean.getPrepayId());

                                    String jsonParams = new Gson().toJson(params);
                                    Log.i("zc支付参数正确参数",jsonParams);
                                    Log.i("调用jdson",jsonParams);

                                    // WeChatPay.pay returns an observable. The first consumer gets
                                    // a Boolean that reports success, and the second gets any
                                    // error thrown along the way.
                                    new WeChatPay(getSelf())
                                            .pay(jsonParams)//传入后台返回的数据
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(final Boolean aBoolean) throws Exception {
                                                    // The popup shows the success or failure state for
                                                    // aBoolean. Its dismiss listener decides whether to
                                                    // leave the screen.
                                                    new PayStatusPopup(getSelf(), aBoolean)
                                                            .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                                                @Override
                                                                public void onDismiss() {
                                                                    // Finishing only on success keeps the screen open
                                                                    // after a failed payment, so the user can choose a
                                                                    // method again.
                                                                    if (aBoolean) {
                                                                        finish();
                                                                    }
                                                                }
                                                            }).P();
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    // Errors from the WeChat call surface as messages,
                                                    // and the screen stays open.
                                                    showMessage("支付失败：" + throwable.getMessage());
                                                    Log.e("微信支付状态Throwable：", String.valueOf(throwable.getMessage()));
                                                    showMessage("微信支付状态Throwable：" + throwable.getMessage());
                                                }
                                            });
                                } else {
                                    // Reached when the parsed reply is null or has no prepayId.
                                    showMessage("无支付凭证,请联系客服！");
                                    return;
                                }


                            }

                        });
            }

            @Override
            public void payWithAlipay() {

            }
        });


    }


}
