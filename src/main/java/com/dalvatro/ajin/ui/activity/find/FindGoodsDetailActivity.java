/*
 * Shows one goods listing and lets the user accept it. start stores the id under the "id" extra,
 * and getGoodId reads it back. initData requests GoodsDetailApi for that id, and its success
 * override hands the payload to bindDetail. bindDetail fills the bars, wires the map and phone
 * clicks, and gives submitButton and an accept listener to ServiceStarter. Confirming that
 * listener posts AcceptOrderApi with the listing code, and success calls initData again so the
 * whole screen rebinds. bindDetail writes to the view fields that initView assigns, so they must
 * be set before the response arrives.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hjq.widget.layout.DetailSettingBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.map.GaodeMapActivity;

import d.e.a.d.t0;
import d.k.b.f_2;
import d.k.d.c_2;
import d.k.d.m.a_2;

import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.request.AcceptOrderApi;
import com.dalvatro.ajin.http.request.GoodsDetailApi;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.response.GoodsDetail;
import app.ui.dialog.MessageDialog;
import com.dalvatro.ajin.ui.helper.ServiceStarter;

import okhttp3.Call;

/**
 * 发现货源详情
 */
public class FindGoodsDetailActivity extends BaseActivity {

    public TextView sendAddressView;
    public TextView receiveAddressView;
    public SettingBar mapBar;
    public DetailSettingBar codeBar;
    public SettingBar goodNameBar;
    public SettingBar volumeBar;
    public SettingBar weightBar;
    public SettingBar goodCountBar;
    public SettingBar sendTimeBar;
    public SettingBar receiveTimeBar;
    public SettingBar priceBar;
    public SettingBar remarksBar;
    public SettingBar insuranceBar;
    public SubmitButton submitButton;
    public SettingBar consignorBar;
    public SettingBar consignorPhoneBar;
    public SettingBar contactPeopleBar;
    public SettingBar contactPhoneBar;

    /**
     * Holds the detail from the latest bind. It is null until the first response and is replaced
     * on every reload.
     */
    public GoodsDetail goodsDetail;

    /**
     * Intent.getStringExtra returns null when the extra is absent, and that null would go straight
     * into GoodsDetailApi. The "id" key must match the one written by start here and in
     * MyFindGoodsDetailActivity.start.
     */
    private String getGoodId(){
        return getIntent().getStringExtra("id");
    }

    /**
     * The context is used only to resolve the target class of the intent, which is then handed to
     * d.e.a.d.a_2.b rather than started from the context.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, FindGoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        d.e.a.d.a_2.b(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_goods_detail_activity;
    }

    @Override
    public void initView() {
        // Each id must exist in find_goods_detail_activity. A missing one leaves its field null,
        // and bindDetail would then fail when it writes to it.
        sendAddressView=(TextView)findViewById(R.id.find_goods_detail_1_tv_sendAddress);
        receiveAddressView=(TextView)findViewById(R.id.find_goods_2_detail_tv_receiveAddress);
        mapBar=(SettingBar)findViewById(R.id.find_goods_detail_3_sbr_map);
        codeBar=(DetailSettingBar)findViewById(R.id.find_goods_detail_3_tv_code);
        goodNameBar=(SettingBar)findViewById(R.id.find_goods_4_detail_tv_goodName);
        volumeBar=(SettingBar)findViewById(R.id.find_goods_detail_5_tv_volume);
        weightBar=(SettingBar)findViewById(R.id.find_goods_detail_6_tv_weight);
        goodCountBar=(SettingBar)findViewById(R.id.find_goods_detail_7_goodCount);
        sendTimeBar=(SettingBar)findViewById(R.id.find_goods_detail_8_sendTime);
        receiveTimeBar=(SettingBar)findViewById(R.id.find_goods_detail_9_receiveTime);
        priceBar=(SettingBar)findViewById(R.id.find_goods_detail_10_price);
        remarksBar=(SettingBar)findViewById(R.id.find_goods_detail_11_remarks);
        insuranceBar=(SettingBar)findViewById(R.id.find_goods_detail_12_insurance);
        submitButton=(SubmitButton)findViewById(R.id.find_goods_detail_13_sub_submit);
        consignorBar=(SettingBar)findViewById(R.id.find_goods_detail_14_consignor);
        consignorPhoneBar=(SettingBar)findViewById(R.id.find_goods_detail_15_consignorPhone);
        contactPeopleBar=(SettingBar)findViewById(R.id.find_goods_detail_16_contactPeople);
        contactPhoneBar=(SettingBar)findViewById(R.id.find_goods_detail_17_contactPhone);



    }



    @Override
    public void initData() {
        // Only the success override is given here, so failures get whatever default handling a_2
        // has. This method is also called again after a successful accept, and subclasses override
        // it, so a reload dispatches to the subclass version.
        c_2.g(getSelf())
                .a(new GoodsDetailApi(getGoodId()))
                .a(new a_2<ApiResponse<GoodsDetail>>(this) {

                    @Override
                    public void a(ApiResponse<GoodsDetail> data) {
                        bindDetail(data.getData());
                    }
                });
    }

    private void bindDetail(GoodsDetail detail) {
        goodsDetail = detail;

        // The lambda captures the detail of this bind. A reload installs a new listener, so the
        // map always opens with the latest code.
        mapBar.setOnClickListener(v -> {
            GaodeMapActivity.start(getSelf(),detail.getCode());
        });

        consignorBar.d(detail.getConsignor());
        consignorPhoneBar.d(detail.getConsignorPhone());
        // Any Exception from t0.b is caught and printed, so a bad phone value cannot crash the
        // click.
        consignorPhoneBar.setOnClickListener(v->{
            try {
                t0.b(detail.getConsignorPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        contactPeopleBar.d(detail.getContactPeople());
        contactPhoneBar.d(detail.getContactPhone());
        contactPhoneBar.setOnClickListener(v->{
            try {
                t0.b(detail.getContactPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        codeBar.d(detail.getCode());

        sendAddressView.setText(detail.getSendAddress());
        receiveAddressView.setText(detail.getReceiveAddress());

        goodNameBar.d(detail.getGoodName());
        volumeBar.d(detail.getVolume());
        weightBar.d(detail.getWeight());
        goodCountBar.d(detail.getGoodCount());
        sendTimeBar.d(detail.getSendTime());
        receiveTimeBar.d(detail.getReceiveTime());
        // The 元 suffix is appended to whatever getPrice returns by string concatenation, for
        // example 25 becomes "25元". The insurance bar below uses the same rule.
        priceBar.d(detail.getPrice()+"元");
        remarksBar.d(detail.getRemarks());
        insuranceBar.d(detail.getInsurance()+"元");



        // ServiceStarter receives the activity, the code, the delivery, vehicle, unit and pay
        // fields, submitButton, and the listener. The accept request runs only from that
        // listener's onConfirm, never directly from a click here.
        ServiceStarter.start(new ServiceStarter.Builder()
                .setActivity(getSelf())
                .setCode(detail.getCode())
                .setDeliveryType(detail.getDeliveryType())
                .setVehicleType(detail.getVehicleType())
                .setUnitId(detail.getUnitId())
                .setButton(submitButton)
                .setPayStatus(detail.getPayStatus())
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(d.l.b.f_2 pickerView) {
                        // The a(Call) override shows the loading text. The success override shows
                        // a message, calls submitButton.j() and refetches. The failure override
                        // keeps the base handling through super.a(e) and then calls
                        // submitButton.a(3000L).
                        c_2.g(getSelf())
                                .a(new AcceptOrderApi(detail.getCode()))
                                .a(new a_2<ApiResponse<Void>>(getSelf()) {
                                    @Override
                                    public void a(Call call) {
                                        showLoading("接单中...", false);
                                    }

                                    @Override
                                    public void a(ApiResponse<Void> data) {
                                        showMessage("接单成功");
                                        submitButton.j();
                                        // The refetch reruns bindDetail, replacing goodsDetail and
                                        // every listener. In MyFindGoodsDetailActivity this
                                        // dispatches to its override, which hides submitButton
                                        // again.
                                        initData();
                                    }

                                    @Override
                                    public void a(Exception e) {
                                        super.a(e);
                                        submitButton.a(3000L);
                                    }
                                });
                    }

                    // Cancelling sends no request and leaves the button as it is.
                    @Override
                    public void onCancel(d.l.b.f_2 dialog) {
                    }
                }));
    }



    /**
     * Left empty because every click in this screen is handled by a lambda set in bindDetail.
     */
    @Override
    public void onClick(View v) {

    }


}
