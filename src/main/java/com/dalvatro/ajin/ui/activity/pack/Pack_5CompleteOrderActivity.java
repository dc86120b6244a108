/*
 * Shows a finished trip order: on init it requests the trip info for the id stored in the intent,
 * stores the response in tripInfo and hands it to binder helpers that fill this activity's layouts
 * through its getters. Drawing the route needs both the map to be loaded and tripInfo to be set,
 * and these can finish in either order. The mapReady flag and the tripInfo null check make
 * onMapLoaded draw once the later of the two has happened. Most view-interface methods just
 * delegate to UserInfoBinder, DriverViewBinder or PackInfoBinder with this, and some view getters
 * return null.
 */
package com.dalvatro.ajin.ui.activity.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.main.popup.Paypopup;
import com.dalvatro.ajin.widget.IMView;

import app.bean.DriverInfo;
import app.api.model.ApiResponse;
import app.api.request.UserTripInfoRequest;
import app.map.base.BaseActivity;
import app.map.GeoUtils;
import app.driver.spread.action.DriverView;
import app.driver.spread.action.DriverViewBinder;
import app.pack.location.BaseOrderFragment;
import app.pack.order.detail.PackInfoBinder;
import app.pack.order.detail.PackInfoView;
import app.ui.handler.carorder.UserInfoBinder;
import app.ui.handler.carorder.UserOrderView;
import app.util.NumberUtils;
import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 * 订单完成页
 */
public class Pack_5CompleteOrderActivity extends BaseOrderFragment implements PackInfoView,
        DriverView, UserOrderView {
    // 根view
    public LinearLayout pacInfoView;
    // 用户信息布局
    public LinearLayout userInfoLayout;
    // 行程信息
    public FrameLayout userAddressLayout;
    // 支付弹窗
    public Paypopup payPopup;

    /**
     * Null until the trip-info response arrives; onMapLoaded returns early while it is null.
     */
    public User_getUserTripInfoApiBean tripInfo;
    // Set once the map has loaded, so a late trip response can still draw the route.
    private boolean mapReady;
    public IMView messageView;

    /**
     * The id is stored under "trip_orders_id", the same key getPackId reads back.
     */
    public static void start(Context context, String packId) {
        Intent intent = new Intent(context, Pack_5CompleteOrderActivity.class);
        intent.putExtra("trip_orders_id", packId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pack_5_activity;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public void initView() {
        pacInfoView = findViewById(R.id.pacK_info_view_diy);
        userInfoLayout = findViewById(R.id.user_info_day);
        userAddressLayout = findViewById(R.id.user_address_diy);
        messageView = findViewById(R.id.user_5_iv_message);
    }

    @Override
    public void initData() {
        finishPackPagesExcept(Pack_5CompleteOrderActivity.class);
        // The request id comes from getPackId, so it is null if the activity was started without
        // the extra.
        c_2.g(getSelf()).a(new UserTripInfoRequest(getPackId()))
                .a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>(this) {
                    @Override
                    public void a(ApiResponse<User_getUserTripInfoApiBean> result) {
                        // Assigned first because the calls below and the later onMapLoaded call
                        // all read it.
                        tripInfo = (result.getData());
                        setItemLink(messageView, tripInfo.getId(), false, tripInfo.getImNum());
                        showPackInfo(result.getData().getUserTrip());
                        showDriverProfile(tripInfo.getDriverInfo());
                        // No user info is passed, so the binder gets only the trip.
                        bindPassenger(tripInfo.getUserTrip(), null);
                        // Covers the map having loaded before the response; without it the route
                        // would never be drawn in that order.
                        if (mapReady) {
                            onMapLoaded();
                        }
                    }
                });
    }

    @Override
    public void onMapLoaded() {
        // Set before the null check so that a response arriving later knows the map is ready and
        // calls back in.
        mapReady = true;
        if (tripInfo == null) {
            return;
        }
        // The coordinates come as strings and are parsed, then converted with GeoUtils because the
        // route search takes LatLonPoint rather than LatLng.
        LatLng startPoint = toLatLng(NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng endPoint = toLatLng(NumberUtils.parseDouble(tripInfo.getUserTrip().getEndLatitude()),
                NumberUtils.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
        searchDriveRoute(GeoUtils.toLatLonPoint(startPoint), GeoUtils.toLatLonPoint(endPoint));

        // The bounds are the smallest box holding both ends, e.g. start (30.1, 120.2) and end
        // (30.3, 120.0) give south-west (30.1, 120.0) and north-east (30.3, 120.2).
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(startPoint);
        builder.include(endPoint);
        LatLngBounds latLngBounds = builder.build();
        // The 150 is the padding in pixels kept between the bounds and the map edge, so neither
        // end sits on the border.
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 150));
        startLocation();
    }

    @Override
    public BaseActivity getActivityContext() {
        return null;
    }

    @Override
    public String getPackId() {
        // Returns null when the extra is missing.
        String tripOrdersId = getIntent().getStringExtra("trip_orders_id");
        return tripOrdersId;
    }

    @Override
    public void onTripInfoLoaded(User_getUserTripInfoApiBean tripData) {

    }

    @Override
    public View getTripView() {
        // The trip slot is filled from the address layout.
        return userAddressLayout;
    }

    @Override
    public View getMoreView() {
        return null;
    }

    @Override
    public MenuItem[] getMoreItems() {
        return new MenuItem[0];
    }

    @Override
    public View getRootView() {
        // The layout found by R.id.pacK_info_view_diy serves as the root for pack info binding.
        return pacInfoView;
    }

    @Override
    public void showPackInfo(UserXCBean userTripDetail) {
        // Passes this so the binder can reach the layouts through the getters above.
        PackInfoBinder.bindPackInfo(this, userTripDetail);
    }

    @Override
    public void onClick(View v) {

    }

    // =====================================================================
    // UserOrderView 接口实现
    // =====================================================================

    @Override
    public void bindDriver(UserXCBean userTrip, UserInfoBean userInfo) {
        // Each UserOrderView method below forwards its arguments unchanged to the UserInfoBinder
        // method named in its body.
        UserInfoBinder.bindDriverInfo(this, userTrip, userInfo);
    }

    @Override
    public void bindOrder(UserXCBean userTrip, UserInfoBean userInfo, String stepName) {
        UserInfoBinder.refreshOrder(this, userTrip, userInfo, stepName);
    }

    @Override
    public void bindActions(UserXCBean userTrip, String stepName) {
        UserInfoBinder.bindActionButtons(this, userTrip, stepName);
    }

    @Override
    public void bindTrip(UserXCBean userTrip) {
        UserInfoBinder.bindTripInfo(this, userTrip);
    }

    @Override
    public void bindPassenger(UserXCBean userTrip, UserInfoBean viewData) {
        UserInfoBinder.bindOrderInfo(this, userTrip, viewData);
    }

    @Override
    public void bindCloseInfo(UserXCBean userTrip) {
        UserInfoBinder.bindMoreMenu(this, userTrip);
    }


    @Override
    public View getOrderView() {
        // The order slot is filled from the user info layout.
        return userInfoLayout;
    }

    @Override
    public View getActionView() {
        // The action, second more, profile and driver slots all return null here.
        return null;
    }

    @Override
    public View getMoreView2() {
        return null;
    }

    @Override
    public View getProfileView() {
        return null;
    }

    @Override
    public View getDriverView() {
        return null;
    }

    @Override
    public void showOrderDetails(DriverXCBean driverXCBean) {
        // The DriverView methods map onto binder methods as written, e.g. showOrderDetails calls
        // bindDriverInfo and showDriverInfo calls updateOrder, so check the body rather than the
        // name.
        DriverViewBinder.bindDriverInfo(this, driverXCBean);
    }

    @Override
    public void showDriverInfo(DriverXCBean driverXCBean) {
        DriverViewBinder.updateOrder(this, driverXCBean);
    }

    @Override
    public void showDriverProfile(DriverInfo driverXCBean) {
        // This is the only DriverView method called from this class's own load path, with
        // tripInfo.getDriverInfo().
        DriverViewBinder.updateProfile(this, driverXCBean);
    }

    @Override
    public void refreshMore() {
        DriverViewBinder.bindMoreMenu(this);
    }


    @Override
    public void showOrder(DriverXCBean driverXCBean) {
        DriverViewBinder.bindOrderDetails(this, driverXCBean);
    }

    @Override
    public void showProfile(DriverInfo driverXCBean) {
        DriverViewBinder.bindProfile(this, driverXCBean);
    }
}
