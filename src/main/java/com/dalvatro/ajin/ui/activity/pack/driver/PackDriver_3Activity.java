/*
 * Drives the pickup stage of a delivery trip on a map screen with its own layout. initView finds
 * the views that initData then uses. initData fetches the trip by its "trip_orders_id" extra;
 * bindTripInfo stores it, draws the route, binds pack and sender info and starts polling.
 * showTripInfo turns the status into the submit action: status 1 posts the driver's arrival, and
 * status 2 opens a check popup to refuse or confirm the pickup, which leads to
 * PackDriver_4Activity. Status 0 reopens PackDriver_2Activity. The location button offers driving,
 * walking or Baidu navigation to the pickup point. Most NaviView methods hand this activity to a
 * launcher helper.
 */
package com.dalvatro.ajin.ui.activity.pack.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AmapNaviType;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.car.action.AppCarActivity;
import com.dalvatro.ajin.ui.activity.pack.driver.popup.CheckPackPopup;
import com.dalvatro.ajin.ui.popup.NavigationPopup;
import com.dalvatro.ajin.widget.IMView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import app.api.request.ArriveStartRequest;
import app.api.request.DriverTripInfoDetailRequest;
import app.api.request.RefuseTakeRequest;
import app.api.request.TakeGoodsRequest;
import app.map.GeoUtils;
import app.map.AmapLauncher;
import app.map.BaiduMapLauncher;
import app.session.LoginSession;
import app.pack.order.detail.ContactInfoBinder;
import app.pack.order.detail.PackDetailView;
import app.pack.order.detail.PackInfoBinder;
import app.navi.NaviLauncher;
import app.navi.NaviView;
import app.dateutil.DateUtil;

/**
 * 司机 到达前往 取件地点
 */
public class PackDriver_3Activity extends AppCarActivity implements PackDetailView, NaviView {
    /**
     * These are public view references set in initView; they stay null until it runs.
     */
    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;
    public ViewStub kuaiSongTagStub;
    public TextView startAddressView;
    public ImageView locationButton;
    public LinearLayout userInfoLayout;
    public LinearLayout userXcButtonLayout;
    public LinearLayout infoContainer;
    public RTextView submitButton;


    /**
     * The title shows the trip's status text, and the chat view shows the unread count.
     */
    public TextView titleView;
    public IMView messageView;

    /**
     * This works the same as PackDriver_2Activity.start: the id is passed in the same extra, and
     * the new-task flag is added when the context is not an Activity.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PackDriver_3Activity.class);
        intent.putExtra("trip_orders_id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pack_driver_3_layout;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public void initData() {
        // submitButton is registered here, but this class's onClick handles only locationButton.
        // The real submit action is installed by showTripInfo for status 1 and 2.
        setOnClickListener(locationButton);
        launchActivityFromOrder(PackDriver_3Activity.class);
        setOnClickListener(submitButton);

        // The starting label matches the status 1 label until the trip status is known.
        submitButton.setText("到达取件点");
        kuaiSongTagStub.inflate();

        // The id is read from the same extra that getOrderId returns.
        String id = getIntent().getStringExtra("trip_orders_id");
        DriverTripInfoDetailRequest tripInfoRequest = new DriverTripInfoDetailRequest(id);
        EasyHttp.post(getSelf())
                .api(tripInfoRequest)
                .request(new HttpCallback<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
                    @Override
                    public void onSucceed(ApiResponse<Driver_getDriverTripInfoApiBean> data) {
                        // The detail response arrives through a static helper that takes a raw
                        // ApiResponse and forwards it unchecked to the generic bindTripInfo.
                        handleTripInfo(PackDriver_3Activity.this, data);
                    }
                });

    }

    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        kuaiSongTagStub = findViewById(R.id.view_stub_kuai_song_tag);

        titleView = findViewById(R.id.car_order_detail_0_title);
        startAddressView = findViewById(R.id.pack_driver_3_1_start_address);

        locationButton = findViewById(R.id.location_daohang);

        userInfoLayout = findViewById(R.id.user_info_day);

        userXcButtonLayout = findViewById(R.id.user_xc_botton_diy);

        infoContainer = findViewById(R.id.pacK_info_view_diy);
        messageView = findViewById(R.id.user_5_iv_message);
        submitButton = findViewById(R.id.number_submit);

    }

    public static void handleTripInfo(PackDriver_3Activity that, ApiResponse data) {
        that.bindTripInfo(data);
    }

    /**
     * tripInfo must be set before showRoute, because showRoute reads its user trip coordinates. A
     * null getData() would fail on the first dereference.
     */
    private void bindTripInfo(ApiResponse<Driver_getDriverTripInfoApiBean> data) {
        tripInfo = data.getData();
        showRoute();
        // As on the previous screen, the pay price is copied down from the nested user trip.
        tripInfo.setPayPrice(data.getData().getUserTrip().getPayPrice());
        setItemLink(messageView, tripInfo.getId(), true, tripInfo.getImNum());
        showPackInfo(data.getData().getUserTrip());
        showSenderInfo(data.getData().getUserTrip());
        startPolling();
        // The pickup address text comes from the user trip's full start address.
        startAddressView.setText(data.getData().getUserTrip().getFullStartAddress());
    }

    /**
     * 绑定订单数据
     *
     * @param data
     */
    @Override
    public void showTripInfo(Driver_getDriverTripInfoApiBean data) {
        titleView.setText(data.getStatusTxt());

        // Only statuses 0, 1 and 2 are handled; any other value changes the title but leaves the
        // button label and listener as they were.
        if (data.getStatus() == 0) {
            //跳转到上一个页面
            PackDriver_2Activity.start(this.getSelf(), data.getId());
        } else if (data.getStatus() == 1) {
            submitButton.setText("到达取件点");
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here data is the trip bean captured from showTripInfo. The arrival request
                    // sends the trip id and the longitude and latitude held by LoginSession at the
                    // moment of the tap.
                    ArriveStartRequest arriveStartRequest = new ArriveStartRequest(data.getId(), LoginSession.getLongitude(), LoginSession.getLatitude());

                    EasyHttp.post(getReceiveContext(PackDriver_3Activity.this))
                            .api(arriveStartRequest)
                            .request(new HttpCallback<ApiResponse<Void>>(getHostContext(PackDriver_3Activity.this)) {
                                @Override
                                public void onSucceed(ApiResponse<Void> data) {
                                    // After the arrival is recorded, the trip is queried again
                                    // through queryTripInfo.
                                    refreshPage(PackDriver_3Activity.this);
                                }

                            });
                }
            });
        } else if (data.getStatus() == 2) {
            submitButton.setText("我已取件");
            // At status 2, confirming or refusing the pickup goes through CheckPackPopup instead
            // of a direct request.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCheckPopup(PackDriver_3Activity.this);
                }
            });
        }

    }

    /**
     * Like the other context getters in this class, this returns getSelf(); they exist so the
     * anonymous callbacks can reach this activity.
     */
    public static BaseActivity getHostContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static void refreshPage(PackDriver_3Activity that) {
        that.queryTripInfo();
    }

    public static BaseActivity getNavContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getLocationContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getNaviContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getReceiveContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static void openCheckPopup(PackDriver_3Activity that) {
        that.showCheckPopup();
    }

    public static BaseActivity getCheckContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    /**
     * tripInfo is null until the first detail response is bound. Code that reads it, such as the
     * check popup and the navigation choices, assumes that response has arrived.
     */
    public Driver_getDriverTripInfoApiBean tripInfo;
    /**
     * The popup is built on first use and reused. It keeps the user trip reference it was given
     * then, even if tripInfo is later replaced by a new response.
     */
    public CheckPackPopup checkPackPopup;

    private void showCheckPopup() {
        if (checkPackPopup == null) {
            checkPackPopup = new CheckPackPopup(getSelf(), tripInfo.getUserTrip(), new CheckPackPopup.CheckPackCallback() {
                @Override
                public void onCloseOrder() {
                    // Refusing the pickup posts the trip id. On success, launchActivityFromTrip is
                    // called with null.
                    RefuseTakeRequest refuseTakeRequest = new RefuseTakeRequest(getTripInfo(PackDriver_3Activity.this).getId());

                    EasyHttp.post(getCancelContext(PackDriver_3Activity.this))
                            .api(refuseTakeRequest)
                            .request(new HttpCallback<ApiResponse<Void>>(getCheckContext(PackDriver_3Activity.this)) {
                                @Override
                                public void onSucceed(ApiResponse<Void> data) {
                                    PackDriver_3Activity.this.launchActivityFromTrip(null);
                                }

                            });
                }

                @Override
                public void onSubmit() {
                    // Confirming the pickup posts the trip id. On success, the delivery screen
                    // opens with the same id and this screen closes through onBackPressed.
                    TakeGoodsRequest takeGoodsRequest = new TakeGoodsRequest(getTripInfo(PackDriver_3Activity.this).getId());
                    EasyHttp.post(getConfirmContext(PackDriver_3Activity.this))
                            .api(takeGoodsRequest)
                            .request(new HttpCallback<ApiResponse<Void>>(getArriveContext(PackDriver_3Activity.this)) {
                                @Override
                                public void onSucceed(ApiResponse<Void> data) {
                                    PackDriver_4Activity.start(getPickupPageContext(PackDriver_3Activity.this), getTripInfo(PackDriver_3Activity.this).getId());
                                    PackDriver_3Activity.this.onBackPressed();
                                }

                            });
                }
            });

        }
        checkPackPopup.showPopupWindow();
    }

    /**
     * The route and camera both span the pickup point and the trip's end point. Coordinates arrive
     * as strings and are parsed with DateUtil.parseDouble.
     */
    private void showRoute() {
        // "start" is the pickup point and "from" is the end point of the trip.
        LatLng start = toLatLng(
                DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng from = toLatLng(
                DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()),
                DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
        searchDriveRoute(GeoUtils.toLatLonPoint(start), GeoUtils.toLatLonPoint(from));

        // The bounds are the smallest box holding both points: pickup (30.0, 120.0) and end (30.1,
        // 120.2) give a southwest corner of (30.0, 120.0) and a northeast corner of (30.1, 120.2).
        LatLngBounds build = new LatLngBounds.Builder()
                .include(start)
                .include(from)
                .build();
        // The 150 is the padding in pixels kept between the bounds and the map edges.
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(build, 150));

        // Location updates start only after a trip is bound, so onMyLocationChange runs only once
        // a route is drawn.
        startLocation();
    }

    public static BaseActivity getPickupPageContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static Driver_getDriverTripInfoApiBean getTripInfo(PackDriver_3Activity that) {
        return that.tripInfo;
    }

    public static BaseActivity getCancelContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getConfirmContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getArriveContext(PackDriver_3Activity that) {
        return that.getSelf();
    }

    @Override
    public View getRootView() {
        return infoContainer;
    }

    @Override
    public View getContactRootView() {
        return userInfoLayout;
    }

    /**
     * This returns the same extra read in initData, so it gives the trip id used for the first
     * detail request.
     */
    @Override
    public String getOrderId() {
        return getIntent().getStringExtra("trip_orders_id");
    }

    @Override
    public void onClick(View v) {
        // All three navigation choices target the pickup point from the user trip's start
        // coordinates, not the trip's end point.
        if (v == locationButton) {
            NavigationPopup navigationPopup = new NavigationPopup(getContext(), new NavigationPopup.OnNavigationSelectListener() {
                @Override
                public void onDriveSelected() {
                    // Driving goes through navigateTo, which hands this activity and the
                    // coordinates to AmapLauncher.openNavigation.
                    navigateTo(getLocationContext(PackDriver_3Activity.this),
                            DateUtil.parseDouble(getTripInfo(PackDriver_3Activity.this).getUserTrip().getStartLatitude()),
                            DateUtil.parseDouble(getTripInfo(PackDriver_3Activity.this).getUserTrip().getStartLongitude()));
                }

                @Override
                public void onWalkSelected() {

                    // Walking uses in-app navigation to a named point with AmapNaviType.WALK.
                    showPoiNavi(getNavContext(PackDriver_3Activity.this), "前往取件地点",
                            GeoUtils.toLatLng(
                                    DateUtil.parseDouble(getTripInfo(PackDriver_3Activity.this).getUserTrip().getStartLatitude()),
                                    DateUtil.parseDouble(getTripInfo(PackDriver_3Activity.this).getUserTrip().getStartLongitude())), AmapNaviType.WALK);

                }

                @Override
                public void onBaiduSelected() {
                    // The Baidu choice passes the same pickup latitude and longitude to
                    // BaiduMapLauncher.
                    naviWithBaidu(getNaviContext(PackDriver_3Activity.this), DateUtil.parseDouble(getTripInfo(PackDriver_3Activity.this).getUserTrip().getStartLatitude()), DateUtil.parseDouble(getTripInfo(PackDriver_3Activity.this).getUserTrip().getStartLongitude()));

                }
            });
            navigationPopup.showPopupWindow();
        }
    }

    @Override
    public void onRouteClick() {

    }

    @Override
    public void onMyLocationChange(Location location) {
        // This only defers to the parent; the map's location handling stays the parent's.
        super.onMyLocationChange(location);


    }

    /**
     * Each navigation method below passes this activity to a launcher helper, so the helper can
     * act on this screen's map and views.
     */
    @Override
    public void refreshMap() {
        NaviLauncher.resetLocationButtons(this);
    }

    @Override
    public void onGpsClick() {

    }

    @Override
    public void clearRoute() {
        NaviLauncher.exitNavi(this);
    }

    @Override
    public void navigateTo(Context context, double m, double n) {
        AmapLauncher.openNavigation(this, context, m, n);
    }

    @Override
    public void planRoute(Context context, double m, double n) {
        AmapLauncher.openRoutePlan(this, context, m, n);
    }

    @Override
    public void showMyLocation(Context context) {
        AmapLauncher.openMyLocation(this, context);
    }

    @Override
    public void showPoiNavi(Context context, String e, LatLng from, AmapNaviType type) {
        NaviLauncher.navigateToPoi(this, context, e, from, type);
    }

    @Override
    public void showWaypointNavi(Context context, String b, LatLng from, String e, LatLng middlePoint) {
        NaviLauncher.navigateWithWaypoints(this, context, b, from, e, middlePoint);
    }

    @Override
    public void startDriveRoute(Context context) {
        NaviLauncher.startDriveRoute(this, context);
    }

    @Override
    public void routeWithBaidu(Context context, LatLng start, LatLng end) {
        BaiduMapLauncher.openBaiduRoute(this, context, start, end);
    }

    @Override
    public void naviWithBaidu(Context context, double m, double n) {
        BaiduMapLauncher.openBaiduNavi(this, context, m, n);
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void setLocationButtonsVisible(boolean b, boolean backOrbase) {
        NaviLauncher.bindLocationButtons(this, b, backOrbase);
    }

    @Override
    public View getMapContainer() {
        return null;
    }

    /**
     * The check whether the external map app is installed is left to AmapLauncher.
     */
    @Override
    public boolean isAmapInstalled() {
        return AmapLauncher.checkAmapInstalled(this);
    }

    /**
     * These use the same binders as the other pack screens; they read getRootView (infoContainer)
     * and getContactRootView (userInfoLayout) from this activity.
     */
    @Override
    public void showPackInfo(UserXCBean userXCBean) {
        PackInfoBinder.bindPackInfo(this, userXCBean);
    }

    @Override
    public void showSenderInfo(UserXCBean userXCBean) {
        ContactInfoBinder.bindSenderInfo(this, userXCBean);
    }

    @Override
    public void showReceiverInfo(UserXCBean userXCBean) {
        ContactInfoBinder.bindReceiverInfo(this, userXCBean);
    }


}
