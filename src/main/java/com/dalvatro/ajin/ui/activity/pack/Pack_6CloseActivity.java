/*
 * Shows a closed trip order, choosing which request to make from two intent extras. If "ut_id" is
 * non-empty it fetches the trip detail by that id; otherwise, if "trip_orders_id" is non-empty, it
 * fetches the full trip info; if both are empty nothing is requested. Either response binds the
 * pack info through PackInfoBinder, sets the title and calls fitMapBounds. fitMapBounds acts only
 * when tripInfo is set, and in this class only the trip-info response assigns it.
 */
package com.dalvatro.ajin.ui.activity.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.hjq.widget.layout.SettingBar;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.main.popup.Paypopup;

import app.api.model.ApiResponse;
import app.api.request.UserTripDetailRequest;
import app.api.request.UserTripInfoRequest;
import app.map.GeoUtils;
import app.pack.location.BaseOrderFragment;
import app.pack.order.detail.PackInfoBinder;
import app.pack.order.detail.PackInfoView;
import app.util.NumberUtils;
import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 * 订单关闭页
 */
public class Pack_6CloseActivity extends BaseOrderFragment implements
        PackInfoView {

    /**
     * Its text comes from the response: the reminder for a trip detail, the status text for trip
     * info.
     */
    public TextView titleView;
    public TextView descView;

    public CoordinatorLayout coordinatorView;
    public NestedScrollView scrollView;
    public SettingBar startBar, endBar;

    // 关闭信息内容
    public LinearLayout infoView;

    // 支付弹窗
    public Paypopup payPopup;

    /**
     * Assigned only in the trip-info callback; fitMapBounds reads it.
     */
    public User_getUserTripInfoApiBean tripInfo;
    public SettingBar priceBar;
    public SettingBar distanceBar;
    public SettingBar durationBar;
    public SettingBar driverBar;
    public SettingBar carBar;

    /**
     * Both ids are stored, and initData gives ut_id precedence: start(ctx, "A", "B") loads by "B",
     * while start(ctx, "A", null) loads by "A".
     */
    public static void start(Context context, String packId, String utId) {
        Intent intent = new Intent(context, Pack_6CloseActivity.class);
        intent.putExtra("trip_orders_id", packId);
        intent.putExtra("ut_id", utId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pack_6_activity;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    /**
     * Map framing is driven from the response callbacks through fitMapBounds instead of from the
     * map load.
     */
    @Override
    public void onMapLoaded() {

    }

    @Override
    public void initView() {
        infoView = findViewById(R.id.pacK_info_view_diy);
        coordinatorView = findViewById(R.id.coordinatorLayout);
        scrollView = findViewById(R.id.nestedScrollView);

        titleView = findViewById(R.id.pack_6_1_tv_title);
    }

    /**
     * Draws the route between the trip's start and end and fits the camera to both points; it
     * returns at once while tripInfo is null.
     */
    private void fitMapBounds() {
        if (tripInfo == null) {
            return;
        }
        LatLng startPoint = toLatLng(NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng endPoint = toLatLng(NumberUtils.parseDouble(tripInfo.getUserTrip().getEndLatitude()),
                NumberUtils.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
        searchDriveRoute(GeoUtils.toLatLonPoint(startPoint), GeoUtils.toLatLonPoint(endPoint));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        LatLngBounds latLngBounds = builder.build();
        // 150 pixels of padding keep both endpoints clear of the map edge.
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 150));
        startLocation();
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        finishPackPagesExcept(Pack_6CloseActivity.class);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra falls through to
        // the next branch.
        if (!TextUtils.isEmpty(getUtId())) {
            c_2.g(getSelf()).a(new UserTripDetailRequest(getUtId()))
                    .a(new a_2<ApiResponse<UserXCBean>>(this) {
                        @Override
                        public void a(ApiResponse<UserXCBean> result) {
                            UserXCBean userTripDetail = result.getData();
                            UserXCBean tripDetail = result.getData();
                            showPackInfo(result.getData());
                            // The title uses the detail's reminder text.
                            titleView.setText(result.getData().getReminder());
                            fitMapBounds();
                        }
                    });
        } else if (!TextUtils.isEmpty(getPackId())) {
            c_2.g(getSelf()).a(new UserTripInfoRequest(getPackId()))
                    .a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>(this) {
                        @Override
                        public void a(ApiResponse<User_getUserTripInfoApiBean> result) {
                            // Stored before fitMapBounds is called so its null check passes.
                            tripInfo = (result.getData());
                            showPackInfo(result.getData().getUserTrip());
                            // On this path the title shows the trip's status text.
                            titleView.setText(result.getData().getStatusTxt());
                            fitMapBounds();
                        }
                    });
        }
    }

    @Override
    public String getPackId() {
        String tripOrdersId = getIntent().getStringExtra("trip_orders_id");
        return tripOrdersId;
    }

    public String getUtId() {
        // Null when the activity was started without the extra.
        String utId = getIntent().getStringExtra("ut_id");
        return utId;
    }

    @Override
    public View getRootView() {
        // The layout found by R.id.pacK_info_view_diy serves as the root for pack info binding.
        return infoView;
    }

    @Override
    public void showPackInfo(UserXCBean userTripDetail) {
        // Both response branches funnel into this call.
        PackInfoBinder.bindPackInfo(this, userTripDetail);
    }

    @Override
    public void onTripInfoLoaded(User_getUserTripInfoApiBean tripData) {

    }

    @Override
    public void onClick(View v) {

    }

}
