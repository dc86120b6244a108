/*
 * Lets the user apply to become an agent in three steps: choose a period of one to three years,
 * choose a province, city and area, then pay for the resulting order. Choosing a region sends an
 * AgentPriceRequest with the year and province. The AgentPrice that comes back is kept in
 * agentInfo, and only then does the submit button get a click listener. That listener sends the
 * accumulated applyParams, and the returned order id opens a Paypopup offering Alipay or WeChat
 * payment. A successful payment marks the button as paid and removes its listener.
 */
package com.dalvatro.ajin.ui.activity.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.widget.layout.SettingBar;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.main.popup.Paypopup;
import com.dalvatro.ajin.widget.PayMethodView;

import app.bean.AgentOrder;
import app.bean.AgentPrice;
import app.bean.PayInfoRaw;
import app.bean.PayResponse;
import app.bean.WxPayParams;
import app.api.request.AgentApplyRequest;
import app.api.request.AgentPriceRequest;
import app.api.request.AlipayRequest;
import app.api.request.WxPayRequest;
import app.api.model.ApiResponse;
import app.map.base.BaseActivity;
import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.PersonalInfoView;

import d.l.d.c_2;
import d.l.d.m.a_2;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

public class User_agentApplyActivity extends BaseActivity {

    public SettingBar yearBar;
    public SettingBar provinceBar;
    public TextView hintView;
    public RTextView submitView;

    /**
     * Filled in step by step: the year comes from the choice dialog, and the province, city and
     * area come from the region picker. The same object is sent as the order request when the
     * bound submit listener fires.
     */
    public AgentApplyRequest applyParams = new AgentApplyRequest();
    public Paypopup payPopup;
    /**
     * Null until the first price response arrives. The submit listener that reads it is bound only
     * after it has been set, so it is never read while still null.
     */
    public AgentPrice agentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.user_agent_apply_activity;
    }

    @Override
    public void initView() {
        yearBar = findViewById(R.id.user_agent_apply_1_sb_year);
        provinceBar = findViewById(R.id.user_agent_apply_2_sb_province);
        hintView = findViewById(R.id.user_agent_apply_5_tv_hint);
        submitView = findViewById(R.id.number_submit);
    }

    @Override
    public void initData() {
        // Only the two bars use the shared onClick. The submit button gets its own listener later,
        // in bindSubmitClick.
        setOnClickListeners(yearBar, provinceBar);
    }

    @Override
    public void onClick(View v) {
        if (v == yearBar) {
            // The chosen item's text, such as "2年" (two years), is both passed to the year bar and
            // stored as the year in applyParams.
            new ChoiceDialog.Builder(this).setList(Arrays.asList("1年", "2年", "3年")).setListener(new ChoiceDialog.ChoiceListener() {
                @Override
                public void onItemChosen(d.l.b.f_2 dialog, int index, Object data) {
                    yearBar.d(data.toString());
                    applyParams.setYear(data.toString());
                }

                @Override
                public void onDialogDismiss(d.l.b.f_2 dialog) {
                }
            }).show();
        } else if (v == provinceBar) {


            // The region step is gated on the year. When the year bar's g() result is empty (null
            // or zero length, per TextUtils.isEmpty), the user is told to pick a period first.
            if (TextUtils.isEmpty(yearBar.g())) {
                showMessage("请先选择代理年限");
                // Calling onClick with yearBar opens the year dialog directly, which leads the
                // user back to the missing step.
                onClick(yearBar);
                return;
            }

            new PersonalInfoView.Builder(this)
                    .setTitle(getString(R.string.address_title))
                    .setListener(new PersonalInfoView.PersonalInfoListener() {
                        @Override
                        public void onRegionChanged(d.l.b.f_2 dialog, String province, String city, String area) {
                            // Each region change overwrites all three parts and asks for a new
                            // price, so the price follows the latest province. The city and area
                            // do not reach the price request.
                            applyParams.setProvince(province);
                            applyParams.setTowns(area);
                            applyParams.setCity(city);
                            provinceBar.d(province + city + area);
                            loadAgentPrice(province);
                        }

                        @Override
                        public void onCancel(d.l.b.f_2 dialog) {
                            showMessage("取消了");
                        }
                    })
                    .show();
        } else if (v == hintView) {
        } else if (v == submitView) {
            showMessage("请选择代理年限或代理省市");
        }
    }

    /**
     * Sends the period from the year bar together with the province. The AgentPrice in the
     * response is kept in agentInfo and its price is shown on the button; for example, a price of
     * 199 shows 申请代理：支付199元 (apply: pay 199 yuan).
     */
    private void loadAgentPrice(String province) {

        c_2.g(getSelf()).a(new AgentPriceRequest(yearBar.g() + "", province)).
                a(new a_2<ApiResponse<AgentPrice>>(getSelf()) {
                    @Override
                    public void a(ApiResponse<AgentPrice> response) {
                        agentInfo = response.getData();
                        submitView.setText("申请代理：支付" + response.getData().getAgentPrice() + "元");
                        // Binding here rather than in initData keeps the button without a listener
                        // until a price is known. Binding again after another region change
                        // replaces the previous listener.
                        bindSubmitClick();
                    }
                });
    }

    private void bindSubmitClick() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends applyParams as it stands. The amount given to the popup comes from
                // agentInfo, and the order id comes from the AgentOrder data in the response.
                c_2.g(getSelf()).a(applyParams).
                        a(new a_2<ApiResponse<AgentOrder>>(getSelf()) {
                            @Override
                            public void a(ApiResponse<AgentOrder> response) {
                                showPayPopup(agentInfo.getAgentPrice(), response.getData().getAgentOrderId());
                            }
                        });
            }
        });
    }


    /**
     * Builds the payment popup for one order. Each payment choice sends its own request carrying
     * orderId, and the pay data it gets back is handed to the payment step. That step's Boolean
     * outcome decides whether the button is marked paid.
     */
    private void showPayPopup(String amount, String orderId) {
        payPopup = new Paypopup(getSelf(), new PayMethodView.PayMethodCallback() {
            @Override
            public void payWithAlipay() {
                c_2.g(getSelf()).a(new AlipayRequest("2", orderId)).
                        a(new a_2<ApiResponse<PayInfoRaw>>(getSelf()) {
                            @Override
                            public void a(ApiResponse<PayInfoRaw> response) {
                                new d.g.b.a.f_2(getSelf()).
                                        a(response.getData().getPayInfo()).
                                        b(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean result) throws Exception {
                                                if (result) {
                                                    //如果没有支付成功这里TextView的settext不执行
                                                    submitView.setText("已支付");
                                                    submitView.setOnClickListener(null);
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable error) throws Exception {
                                                // A failure only shows a message. The button keeps
                                                // its listener, so the user can submit and pay
                                                // again.
                                                showMessage("支付状态：" + error.getMessage());
                                            }
                                        });

                            }
                        });
            }

            @Override
            public void payWithWechat() {
                c_2.g(getSelf()).a(new WxPayRequest("1", orderId)).
                        a(new a_2<ApiResponse<PayResponse>>(getSelf()) {
                            @Override
                            public void a(ApiResponse<PayResponse> response) {
                                // The WeChat path closes the popup before starting payment.
                                payPopup.dismiss();
                                // Copies the six fields of the server's pay info into WxPayParams,
                                // with packageX going to packageValue. Gson then serializes them,
                                // so the payment step receives a single JSON string.
                                WxPayParams wxPayParams = new WxPayParams();
                                wxPayParams.setNonceStr(response.getData().getPayInfo().getNoncestr());
                                wxPayParams.setPartnerId(response.getData().getPayInfo().getPartnerid());
                                wxPayParams.setPackageValue(response.getData().getPayInfo().getPackageX());
                                wxPayParams.setPrepayId(response.getData().getPayInfo().getPrepayid());
                                wxPayParams.setSign(response.getData().getPayInfo().getSign());
                                wxPayParams.setTimeStamp(response.getData().getPayInfo().getTimestamp());
                                new d.g.b.a.f_2(getSelf()).
                                        b(new Gson().toJson(wxPayParams)).
                                        b(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean result) throws Exception {
                                                if (result) {
                                                    //如果没有支付成功这里TextView的settext不执行
                                                    submitView.setText("已支付");
                                                    submitView.setOnClickListener(null);
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable error) throws Exception {
                                                showMessage("支付状态：" + error.getMessage());
                                            }
                                        });
                            }
                        });


            }
        });
        // payPopup is assigned before this call, and the WeChat callback relies on that when it
        // dismisses the popup. An amount of "199" is shown as "199元".
        payPopup.showAmount(amount + "元");
    }
}
