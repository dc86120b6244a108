/*
 * Order-submission screen that shows the sender and receiver addresses from a SendHuoBean,
 * measures the distance between them, and collects a departure day, time, price and remarks before
 * sending a SubmitOrderRequest. start puts the bean in the "bean" extra, and getBean reads it and
 * caches it. initData fills the type and address texts, then starts an asynchronous distance query
 * whose listener writes the kilometre figures. Each lifecycle override forwards to mapView. The
 * submit click checks inputs through validateInputs and builds the request from the bean and the
 * on-screen texts; the ActivityActions methods delegate to ActivityActionsHelper.
 */
package com.dalvatro.ajin.ui.activity.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.action.ActivityActions;
import com.dalvatro.ajin.action.ActivityActionsHelper;
import com.dalvatro.ajin.aop.CheckNet;
import app.annotation.DebugLog;
import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.SubmitOrderRequest;
import com.dalvatro.ajin.ui.activity.personal.OrderAuditActivity;
import com.dalvatro.ajin.ui.dialog.DateDialog;
import app.timepicker.TimeDialogs;
import app.ui.dialog.DialogBuilder;

import d.e.a.d.b1;
import d.l.b.f_2;
import d.k.d.c_2;
import d.k.d.m.a_2;

import java.util.ArrayList;
import java.util.List;

public class SubmitAMapActivity extends BaseActivity  implements ActivityActions {

    /**
     * Found in initView. Every lifecycle override below forwards to it, and the zoom and location
     * settings work on the map it returns.
     */
    public MapView mapView;
    /**
     * Assigned from mapView.getMap() in onCreate only while still null; the zoom call and
     * initLocation both depend on it.
     */
    public AMap aMap;

    public UiSettings uiSettings;
    public MyLocationStyle myLocationStyle;

    public CoordinatorLayout coordinatorLayout;

    public AppCompatEditText editText;
    public NestedScrollView nestedScrollView;

    /**
     * 发货地址
     */
    public TextView sendAddressView;
    /**
     * 收货地址
     */
    public TextView receiveAddressView;
    /**
     * 距离
     */
    public TextView distanceView;
    /**
     * 预计距离
     */
    public TextView estimatedDistanceView;
    /**
     * 出发日期(选择天)
     */
    public TextView dayView;
    /**
     * 出发时间(选择小时分钟)
     */
    public TextView sendTimeView;

    public SubmitButton submitButton;

    /**
     * 备注
     */
    public ClearEditText remarksInput;

    /**
     * Cache for the intent's "bean" extra. Read it through getBean, which fills it on first use.
     */
    public SendHuoBean bean;

    /**
     * 费用
     */
    public ClearEditText priceInput;

    public TextView typeView;

    @CheckNet
    @DebugLog
    public static void start(Context context, SendHuoBean bean) {
        // A null bean returns after the ToastUtils.c call, so this screen is not started without
        // the address data that getBean and initData read.
        if(bean==null){
            ToastUtils.c("地址数据错误");
            return;
        }

        Intent intent = new Intent(context, SubmitAMapActivity.class);
        intent.putExtra("bean", bean);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gaode_map_gps_activity_2;
    }

    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        // The AMap MapView must receive onCreate with the saved bundle before its map is used. The
        // destroy, pause, resume and save overrides below forward the rest of the lifecycle the
        // same way.
        mapView.onCreate(bundle);
        mapView.getMap();
        if (aMap == null) {
            //  初始化地图控制器对象
            aMap = mapView.getMap();
        }
        // Zoom level 16 is applied before initLocation turns on the location layer.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(cameraUpdate);//移动地图到指定缩放级别

        /* 定位设置 */
        initLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick( View view) {
        if (view == dayView) {
            new DateDialog.DatePickerDialog(this)
                    .setTitle(getString(R.string.date_title))
                    // 确定按钮文本
                    .setConfirmText(getString(R.string.common_confirm))
                    // 设置取消按钮文本
                    .setCancelText(getString(R.string.common_cancel))
                    .setOnDateSelectListener(new DateDialog.OnDateSelectListener() {
                        @Override
                        public void onDateSelected(f_2 view, int year, int month, int day) {

                            // The parts are joined with "-" and no zero padding, so single-digit
                            // months and days stay one digit. This text later becomes the day half
                            // of the request's sendTime.
                            dayView.setText(year + "-" + month + "-" + day);
                        }

                        @Override
                        public void onCancel(f_2 view) {

                        }
                    })
                    .show();
        } else if (view == sendTimeView) {
            new TimeDialogs.CarTimeDialog(this)
                    .setTitle(getString(R.string.time_title))
                    // 不显示秒选项
                    .hideSecond()
                    .setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                        @Override
                        public void onSubmit(f_2 view, String day, String hour, String minute, boolean isCheck) {
                            // Hour and minute as the picker gives them, joined by ":"; seconds are
                            // hidden.
                            sendTimeView.setText(hour + ":" + minute);
                        }

                        @Override
                        public void onCancel(f_2 view) {

                        }
                    }).show();
        } else if (view == submitButton) {

            // validateInputs returns true when a field is missing. In that case
            // submitButton.a(3000) is called and no request is built.
            if (validateInputs()) {
                submitButton.a(3000);
                return;
            }
            // 提交
            SubmitOrderRequest req=new SubmitOrderRequest();
            // Sender and receiver fields all come from the bean, and numeric coordinates become
            // strings by concatenation with "". sendTime is the day text, a space, then the time
            // text. Distance is the displayed text including its "km" suffix, for example
            // "12.345km".
            req.setSendName(getBean().getSendName())
                .setSendPhone(getBean().getSendPhone())
                .setSendAddress(getBean().getSendAddress())
                .setSendFullAddress(getBean().getSendAddress())
                .setSendLatitude(""+getBean().getSendLatitude())
                .setSendLongitude(""+getBean().getSendLongitude())
                .setSendProvince(getBean().getSendProvince())
                .setSendCity(getBean().getSendCity())
                .setSendTowns(getBean().getSendTowns())
                    .setSendTime(dayView.getText()+" "+sendTimeView.getText())
                .setReceiveAddress(getBean().getReceiveAddress())
                .setReceiveName(getBean().getReceiveName())
                .setReceivePhone(getBean().getReceivePhone())
                .setReceiveProvince(getBean().getReceiveProvince())
                .setReceiveCity(getBean().getReceiveCity())
                .setReceiveTowns(getBean().getReceiveTowns())
                .setReceiveLatitude(""+getBean().getReceiveLatitude())
                .setReceiveLongitude(""+getBean().getReceiveLongitude())
                .setPrice(""+priceInput.getText())
                .setDistance(""+distanceView.getText())
                .setRemarks(""+remarksInput.getText())
                .setDockcarId(getBean().getDockcarId());
            c_2.g(getSelf())
                    .a(req)
                    .a(new a_2<ApiResponse<String>>(this) {
                        // After showing 提交成功, this override calls d.e.a.d.a_2.a with
                        // AMapActivity.class, finishes this screen and opens OrderAuditActivity.
                        @Override
                        public void a( ApiResponse<String> data) {
                            showToast(getSelf(), "提交成功");
                            d.e.a.d.a_2.a(AMapActivity.class);
                            finish();
                            openActivity(OrderAuditActivity.class);
                        }

                        // The Exception overload keeps the superclass handling, then makes the
                        // same submitButton.a(3000) call that a failed validation makes.
                        @Override
                        public void a(Exception e) {
                            super.a(e);
                            submitButton.a(3000);
                        }
                    });
        }
    }

    public String getTypeText() {
        // The value comes from b1.c().a with key "type" and -1 as the second argument. The switch
        // maps 0 to 货物单 and 1 to 拖车单; any other value, including -1, keeps 未知货物.
        int type = b1.c().a("type", -1);
        String typeText="未知货物";
        switch (type){
            case 0:
                typeText="货物单";
                break;
            case 1:
                typeText="拖车单";
                break;
        }
        return typeText;
    }

    /**
     * 是否验证不通过
     */
    private boolean validateInputs() {
        // Checks run in the order day, time, price. The first empty field shows its own hint
        // through showMessage and ends the check, so each attempt shows at most one message.
        // Remarks are not checked.
        if (TextUtils.isEmpty(dayView.getText())) {
            showMessage(dayView.getHint());
            return true;
        }
        if (TextUtils.isEmpty(sendTimeView.getText())) {
            showMessage(sendTimeView.getHint());
            return true;
        }
        if (TextUtils.isEmpty(priceInput.getText())) {
            showMessage(priceInput.getHint());
            return true;
        }
        return false;
    }

    /**
     * 初始化定位蓝点样式
     */
    private void initLocation() {
        /* 自定义设置*/
        uiSettings = aMap.getUiSettings();
        myLocationStyle = new MyLocationStyle();
        // 设置小蓝点更新时间
        myLocationStyle.interval(2000);
        // The built-in locate button is hidden, but the location layer itself is enabled. The
        // style gets its interval and type first and is applied last through setMyLocationStyle.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void initView() {
        mapView = findViewById(R.id.mapView);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);

        sendAddressView = findViewById(R.id.gaode_map_gps_1_tv_sendAddress);
        receiveAddressView = findViewById(R.id.gaode_map_gps_4_tv_receiveAddress);
        distanceView = findViewById(R.id.gaode_map_gps_7_tv_dis);
        estimatedDistanceView = findViewById(R.id.gaode_map_gps_7_tv_dis_2);
        dayView = findViewById(R.id.gaode_map_gps_8_tv_day);
        sendTimeView = findViewById(R.id.gaode_map_gps_9_tv_sendTime);
        submitButton = findViewById(R.id.gaode_map_gps_10_sub);
        remarksInput = findViewById(R.id.gaode_map_gps_11_remarks);

        // Only these three views get click handling, matching the three branches of onClick.
        // priceInput and typeView are looked up afterwards and are not registered.
        setOnClickListener(dayView, sendTimeView, submitButton);

        priceInput = findViewById(R.id.gaode_map_gps_12_pice);

        typeView = findViewById(R.id.gaode_map_gps_13_type);
    }

    public SendHuoBean getBean() {
        if (bean == null) {
            bean = (SendHuoBean) getIntent().getSerializableExtra("bean");
        }
        return bean;
    }

    /**
     * 显示地址信息并计算两地距离
     */
    @Override
    public void initData() {

        // getTypeText turns the stored type number into the label shown here.
        typeView.setText("货物类型："+getTypeText());

        sendAddressView.setText(getBean().getSendAddress());
        receiveAddressView.setText(getBean().getReceiveAddress());

        DistanceSearch mDistanceSearch = null;
        // If DistanceSearch cannot be built, the exception is printed and initData returns. The
        // type and address texts are already set, but the distance views keep their layout text.
        try {
            mDistanceSearch = new DistanceSearch(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DistanceSearch finalMDistanceSearch = mDistanceSearch;
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // A non-success code, a null result or an empty result list leaves both distance
                // views unchanged.
                if (i != AMapException.CODE_AMAP_SUCCESS || distanceResult == null
                        || distanceResult.getDistanceResults() == null
                        || distanceResult.getDistanceResults().isEmpty()) {
                    return;
                }
                // Only the first result is used, and its distance in metres is divided by 1000
                // with float division. For example, 12345 becomes "12.345km" in distanceView and
                // follows the 预估里程： label in estimatedDistanceView.
                float distan=distanceResult.getDistanceResults().get(0).getDistance();
                distanceView.setText((distan/1000)+"km");
                estimatedDistanceView.setText("预估里程："+(distan/1000)+"km");
            }
        });

        DistanceSearch.DistanceQuery mDistanceQuery = new DistanceSearch.DistanceQuery();

        // The bean's send point is the only origin and the receive point is the destination.
        LatLonPoint start = new LatLonPoint(getBean().getSendLatitude(), getBean().getSendLongitude());
        LatLonPoint dest = new LatLonPoint(getBean().getReceiveLatitude(), getBean().getReceiveLongitude());

        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(start);

        mDistanceQuery.setOrigins(origins);

        mDistanceQuery.setDestination(dest);// 测量结束点

        mDistanceQuery.setType(1);// 设置测量方式

        // The query runs asynchronously, so initData returns before the listener above updates the
        // distance views.
        finalMDistanceSearch.calculateRouteDistanceAsyn(mDistanceQuery);

    }

    @Override
    public void showLoading( Activity ctx,  CharSequence msg) {
        // Each ActivityActions method passes this activity and its own arguments to the
        // ActivityActionsHelper static method of the same name.
        ActivityActionsHelper.showLoading(this,ctx,msg);
    }

    @Override
    public void showWaitDialog( Activity ctx, CharSequence msg) {
        ActivityActionsHelper.showWaitDialog(this,ctx,msg);
    }
    @Override
    public void dismissLoading( Activity ctx) {
        ActivityActionsHelper.dismissLoading(this,ctx);
    }
    @Override
    public void hideKeyboard( Activity ctx) {
        ActivityActionsHelper.hideKeyboard(this,ctx);
    }
    @Override
    public void showToast( Activity ctx,  CharSequence msg) {
        ActivityActionsHelper.showToast(this,ctx,msg);
    }
    @Override
    public void showConfirmDialog( Activity ctx,  String title,  String content, DialogBuilder.DialogCallback callback) {
        ActivityActionsHelper.showConfirmDialog(this,ctx,title,content,callback);
    }
    @Override
    public void dismissDialog( Activity ctx) {
        ActivityActionsHelper.dismissDialog(this,ctx);
    }

}
