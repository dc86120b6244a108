/*
 * Shows one goods listing on a map, with a details sheet and an accept button. start rejects an
 * empty number and stores it under CODE, and getCode reads the same "code" key. onCreate requests
 * MapGoodDetailApi for that code after super.onCreate returns, and the success override passes the
 * payload to bindDetail. bindDetail centres the map on the send point, marks the send and receive
 * points, fills the text views and wires submitButton to post AcceptOrderApi with the listing id.
 * Unlike FindGoodsDetailActivity, the fetch lives in onCreate, while initData stays empty.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.AMapException;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;

import d.e.a.d.t0;
import d.k.d.c_2;
import d.k.d.m.a_2;

import app.map.BottomSheetHost;
import com.dalvatro.ajin.aop.CheckNet;
import app.annotation.DebugLog;
import app.map.base.AmapBaseActivity;
import com.dalvatro.ajin.http.request.AcceptOrderApi;
import com.dalvatro.ajin.http.request.MapGoodDetailApi;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.response.MapGoodDetail;
import com.amap.api.services.core.LatLonPoint;
import com.dalvatro.ajin.ui.helper.ServiceStarter;

import okhttp3.Call;

public class GoodDetailMapsActivity extends AmapBaseActivity implements BottomSheetHost {

    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;
    public TextView sendDetailedAddressView;
    public TextView receiptDetailedAddressView;
    public TextView distanceView;
    public TextView typeView;
    public TextView phoneView;
    public TextView estimatedDistanceView;
    public TextView sendTimeView;
    public TextView priceView;
    public SubmitButton submitButton;




    /**
     * Returns a view id from R.id, not a layout resource, despite the method's name.
     */
    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    /**
     * Returns null until initView has assigned nestedScrollView.
     */
    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }




    @Override
    public int getLayoutId() {
        return R.layout.good_detail_maps_activity;
    }

    @Override
    public void initView() {
        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        nestedScrollView=(NestedScrollView)findViewById(R.id.nestedScrollView);
        sendDetailedAddressView=(TextView)findViewById(R.id.good_detail_maps_1_tv_sendDetailedAddress);
        receiptDetailedAddressView=(TextView)findViewById(R.id.good_detail_maps_2_tv_receiptDetailedAddress);
        distanceView=(TextView)findViewById(R.id.good_detail_maps_3_tv_km);
        typeView=(TextView)findViewById(R.id.good_detail_maps_4_tv_type);
        phoneView=(TextView)findViewById(R.id.good_detail_maps_5_tv_phone);
        estimatedDistanceView=(TextView)findViewById(R.id.good_detail_maps_6_tv_km);
        sendTimeView=(TextView)findViewById(R.id.good_detail_maps_7_tv_sendTime);
        priceView=(TextView)findViewById(R.id.good_detail_maps_8_tv_price);
        submitButton=(SubmitButton)findViewById(R.id.good_detail_maps_9_sub);
        setPeekState(3);


    }

    /**
     * Empty because the detail request is sent from onCreate instead.
     */
    @Override
    public void initData() {

    }

    /**
     * Returns null when the extra is missing. The literal must stay equal to CODE, which start
     * uses to write it.
     */
    public String getCode(){
        return getIntent().getStringExtra("code");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        c_2.g(getSelf()).a(new MapGoodDetailApi(getCode()))
                .a(new a_2<ApiResponse<MapGoodDetail>>(this){
                    @Override
                    public void a(ApiResponse<MapGoodDetail> data) {
                        // Any exception during binding is only printed. Route drawing errors are
                        // caught inside bindDetail, so the fields and the accept button still bind.
                        try {
                            bindDetail(data.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * AMapException is declared, but the map calls are wrapped below. The caller also catches any
     * Exception, so nothing thrown here escapes the callback.
     */
    private void bindDetail(MapGoodDetail detail) throws AMapException {
        // Appending "" turns the latitude into a string for the log call.
        Log.i("zcLLLLL",detail.getSendLatitude()+"");
        try {
            // If animateTo throws, the markers are skipped too, because both calls share one try
            // block. The send point is passed first and the receive point second.
            animateTo(toLatLng(detail.getSendLatitude(),detail.getSendLongitude()));
            addStartEndMarkers(new LatLonPoint(detail.getSendLatitude(),detail.getSendLongitude())
                    ,new LatLonPoint(detail.getReceiveLatitude(),detail.getReceiveLongitude()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendDetailedAddressView.setText(detail.getSendDetailedAddress());
        receiptDetailedAddressView.setText(detail.getReceiptDetailedAddress());
        // The same distance value is shown twice: raw here, and with a label in
        // estimatedDistanceView further down.
        distanceView.setText(detail.getDistance());
        typeView.setText("货物类型："+ ServiceStarter.getGoodTypeName(detail.getGoodType()));
        // Builds one spanned text of the sender name, then b(40), then a label, then the phone
        // number. The ClickableSpan attached after the number passes that number to t0.b when
        // tapped.
        SpanUtils.a(phoneView)
                .a("发货姓名："+detail.getSendName())
                .b(40)
                .a("电话：")
                .a(detail.getSendPhone())
                .a(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        t0.b(detail.getSendPhone());
                    }
                })
                .b();

        estimatedDistanceView.setText("预估里程："+detail.getDistance());
        sendTimeView.setText(detail.getSendTime());
        priceView.setText("￥"+detail.getPrice());

        // The accept request uses detail.getId(), not the code the screen was opened with. Each
        // bind replaces the click listener with one bound to the newest detail.
        submitButton.setOnClickListener(v -> c_2.g(getSelf())
                .a(new AcceptOrderApi(detail.getId()))
                .a(new a_2<ApiResponse<Void>>(getSelf()) {
                    @Override
                    public void a(Call call) {
                        showLoading("接单中...", false);
                    }

                    @Override
                    public void a(ApiResponse<Void> data) {
                        showMessage("接单成功");
                        submitButton.j();
                        // initData is empty in this class, so after success the details stay as
                        // they were bound.
                        initData();
                    }

                    @Override
                    public void a(Exception e) {
                        super.a(e);
                        submitButton.a(3000L);
                    }
                }));
    }


    /**
     * Shared with the literal in getCode, so the two must stay equal.
     */
    private static final String CODE = "code";

    /**
     * 启动界面
     */
    @CheckNet
    @DebugLog
    public static void start(Context context,String goodNo) {
        // TextUtils.isEmpty is true for both null and "", so either shows the toast and starts
        // nothing.
        if (TextUtils.isEmpty(goodNo)) {
            ToastUtils.c("请传入货物编号");
            return;
        }

        Intent intent = new Intent(context, GoodDetailMapsActivity.class);
        intent.putExtra(CODE, goodNo);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
