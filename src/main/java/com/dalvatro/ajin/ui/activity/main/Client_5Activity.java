/*
 * Shows a passenger's trip while they wait to board. It loads the trip for the id passed in the
 * start intent, binds the message view and driver profile, and draws and frames the start-to-end
 * route on the map. It then starts the trip-info task and location updates. Most interface methods
 * forward to shared static helpers (DriverViewBinder, NaviLauncher, BottomSheetHelper and the map
 * launchers), passing this activity. tripInfo stays null until the first trip-info response
 * arrives, so dismiss, getOrderId and onRouteClick need that request to have succeeded. Confirming
 * boarding posts ConfirmUpRequest and hands the same trip id on to Client_6Activity.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AmapNaviType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.main.popup.SumitShangChePopup;
import com.dalvatro.ajin.widget.IMView;

import java.util.Objects;

import app.map.AmapLauncher;
import app.map.BaiduMapLauncher;
import app.map.BottomSheetHelper;
import app.map.BottomSheetHost;
import app.map.GeoUtils;
import app.api.request.ConfirmUpRequest;
import app.api.request.UserTripInfoRequest;
import app.bean.DriverInfo;
import app.api.model.ApiResponse;
import app.session.LoginSession;
import app.ui.handler.widget.IMViewCallback;
import app.driver.spread.TripOrderBaseActivity;
import app.driver.spread.action.DriverView;
import app.driver.spread.action.DriverViewBinder;
import app.driver.spread.action.ServiceDialogBinder;
import app.driver.spread.action.ServiceDialogView;
import app.navi.NaviLauncher;
import app.navi.NaviView;
import app.util.NumberUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class Client_5Activity extends TripOrderBaseActivity implements
        BottomSheetHost, DriverView, NaviView, IMViewCallback, ServiceDialogView {

    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;
    public RTextView /* 我已上车 */ submitButton;
    /**
     * Set only in the success callback of the trip-info request in initData, and never cleared
     * afterwards.
     */
    public User_getUserTripInfoApiBean tripInfo;
    public LinearLayout dayInfoLayout, locationDiyLayout, spareLayout;
    public TextView titleView;
    public IMView messageView;
    public LinearLayout moreLayout;
    /**
     * Built on the first tap of submitButton and reused for every later tap, so its confirm
     * listener is attached once.
     */
    public SumitShangChePopup submitPopup;


    public static final String carOrderDetailName = "com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_3Activity";

    /**
     * Opens this screen for the given trip id under the "id" extra. Android requires
     * FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is not an Activity,
     * such as the application context, so the flag is added only in that case.
     */
    public static void start(Context context, String id) {

        Intent intent = new Intent(context, Client_5Activity.class);
        intent.putExtra("id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Trip id taken from the start intent; both the trip-info request and the boarding
     * confirmation send it.
     */
    public String tripId;

    @Override
    public void initData() {

        LoginSession.showRecordingWarning(getSelf());

        submitButton.setText("我已上车");

        finishActivity(Client_5Activity.class);
        // Hides both the location button and the route button on this screen.
        setLocationButtonsVisible(false, false);
        // Read before the trip-info request below is built, since that request is created from
        // this id.
        tripId = getIntent().getStringExtra("id");
        setOnClickListener(submitButton);

        refresh();

        // The sheet opens fully expanded at once, before any trip data has arrived.
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);

        // The request is asynchronous, so everything that needs trip data runs inside onSucceed.
        // No failure handling is overridden here.
        EasyHttp.post(getSelf()).api(new UserTripInfoRequest(tripId)).request(new HttpCallback<ApiResponse<User_getUserTripInfoApiBean>>(this) {
            @Override
            public void onSucceed(ApiResponse<User_getUserTripInfoApiBean> bean) {

                // Assigned first because fitMapToRoute returns early while tripInfo is null, and
                // the calls after it read the loaded trip.
                tripInfo = bean.getData();

                setItemLink(messageView, tripInfo.getId(), false , tripInfo.getImNum());

                showDriverProfile(bean.getData().getDriverInfo());

                fitMapToRoute();

                startTripInfoTask();

                startLocation();

            }
        });
    }

    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        submitButton = findViewById(R.id.number_submit);
        dayInfoLayout = findViewById(R.id.user_info_day);
        locationDiyLayout = findViewById(R.id.location_diy);
        titleView = findViewById(R.id.client_5_1_tv_title);
        messageView = findViewById(R.id.user_5_iv_message);
        moreLayout = findViewById(R.id.user_xc_more_diy);
    }


    /**
     * Parses the stored trip's start and end coordinates from strings and draws the route between
     * them. It then moves the camera to the smallest box holding both points, with 150 of padding.
     * For example, start (30.0, 120.0) and end (30.1, 120.2) give a box spanning latitudes 30.0 to
     * 30.1 and longitudes 120.0 to 120.2. It does nothing before the trip has loaded.
     */
    public void fitMapToRoute() {
        if (tripInfo == null) return;
        LatLng start = toLatLng(NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLatitude()), NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng end = toLatLng(NumberUtils.parseDouble(tripInfo.getUserTrip().getEndLatitude()), NumberUtils.parseDouble(tripInfo.getUserTrip().getEndLongitude()));

        // Only the route drawing uses the GeoUtils-converted points; the camera bounds below are
        // built from the unconverted start and end.
        drawRoute(GeoUtils.convertCoordinate(start), GeoUtils.convertCoordinate(end));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(start)
                .include(end)
                .build();
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));

        startLocation();
    }

    @Override
    public void dismiss() {
        cancelOrder(tripInfo.getUtId());
    }

    @Override
    public View getMapContainer() {
        return locationDiyLayout;
    }

    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    /**
     * Only submitButton is handled. Each tap shows the same popup, and the request is sent only
     * when the popup's confirm listener fires.
     */
    @Override
    public void onClick(View v) {

        if (v == submitButton) {

            if (submitPopup == null) {
                submitPopup = new SumitShangChePopup(getSelf(),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Reports boarding for this trip. Only on success does it open
                        // Client_6Activity with the same id and then leave this screen through
                        // onBackPressed, so the next screen takes over the trip.
                        EasyHttp.post(getSelf()).api(new ConfirmUpRequest(tripId)).request(new HttpCallback<ApiResponse<Void>>(getSelf()) {
                            @Override
                            public void onSucceed(ApiResponse<Void> bean) {
                                Client_6Activity.start(getSelf(), tripId);
                                onBackPressed();
                            }
                        });
                    }
                });
            }

            submitPopup.show();
        }
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.client_5;
    }

    @Override
    public View getProfileView() {
        return dayInfoLayout;
    }

    /**
     * This layout supplies no order view and no second more view, so these getters return null.
     */
    @Override
    public View getOrderView() {
        return null;
    }

    @Override
    public View getDialogView() {
        return moreLayout;
    }

    @Override
    public View getMoreView2() {
        return null;
    }

    // ---------------- DriverViewBinder ----------------

    @Override
    public void showDriverInfo(DriverXCBean driverXCBean) {
        DriverViewBinder.updateOrder(this,driverXCBean);
    }

    @Override
    public void showProfile(DriverInfo info) {
        DriverViewBinder.bindProfile(this, info);
    }

    @Override
    public void showDriverProfile(DriverInfo info) {
        DriverViewBinder.updateProfile(this,info);
    }

    @Override
    public void showOrderDetails(DriverXCBean order) {
        DriverViewBinder.bindDriverInfo(this, order);
    }

    @Override
    public void showOrder(DriverXCBean order) {
        DriverViewBinder.bindOrderDetails(this, order);
    }

    @Override
    public void refreshMore() {
        DriverViewBinder.bindMoreMenu(this);
    }

    /**
     * No extra entries are offered for the more menu on this screen.
     */
    @Override
    public DriverView.MenuItem[] getMoreItems() {
        return new DriverView.MenuItem[0];
    }


    /**
     * Speaks the status only when it differs from the title currently shown, then displays it. If
     * the same status text arrives again, the title is set again silently.
     */
    @Override
    public void onTripInfoLoaded(User_getUserTripInfoApiBean model) {
        if (!Objects.equals(titleView.getText(), model.getStatusTxt()))
            LoginSession.speakIfEnabled(getSelf(), model.getStatusTxt());

        titleView.setText(model.getStatusTxt());
    }

    @Override
    public void refresh() {
        ServiceDialogBinder.bindServiceButtons(this);
    }

    // ---------------- Navigation ----------------

    @Override
    public boolean isAmapInstalled() {
        return AmapLauncher.checkAmapInstalled(this);
    }

    @Override
    public void navigateTo(Context context, double latitude, double longitude) {
        AmapLauncher.openNavigation(this, context, latitude, longitude);
    }

    @Override
    public void naviWithBaidu(Context context, double latitude, double longitude) {
        BaiduMapLauncher.openBaiduNavi(this, context, latitude, longitude);
    }

    @Override
    public void routeWithBaidu(Context context, LatLng start, LatLng end) {
        BaiduMapLauncher.openBaiduRoute(this, context, start, end);
    }

    @Override
    public void planRoute(Context context, double latitude, double longitude) {
        AmapLauncher.openRoutePlan(this, context, latitude, longitude);
    }

    @Override
    public void showMyLocation(Context context) {
        AmapLauncher.openMyLocation(this, context);
    }

    @Override
    public void showPoiNavi(Context context, String name, LatLng latLng, AmapNaviType type) {
        NaviLauncher.navigateToPoi(this, context, name, latLng, type);
    }

    @Override
    public void showWaypointNavi(Context context, String poiName, LatLng poiPoint, String targetName, LatLng targetPoint) {
        NaviLauncher.navigateWithWaypoints(this, context, poiName, poiPoint, targetName, targetPoint);
    }

    @Override
    public void startDriveRoute(Context context) {
        NaviLauncher.startDriveRoute(this, context);
    }

    @Override
    public void clearRoute() {
        NaviLauncher.exitNavi(this);
    }

    @Override
    public void setLocationButtonsVisible(boolean locationButton, boolean routeButton) {
        NaviLauncher.bindLocationButtons(this, locationButton, routeButton);
    }

    @Override
    public void refreshMap() {
        NaviLauncher.resetLocationButtons(this);
    }

    // ---------------- BottomSheetHost ----------------
    @Override
    public BottomSheetBehavior getBottomSheet() {
        return BottomSheetHelper.getBottomSheetBehavior(this);
    }

    @Override
    public void setPeekState(int state) {
        BottomSheetHelper.setBottomSheetState(this, state);
    }

    @Override
    public void bindViews(View... views) {
        BottomSheetHelper.bindHeightListeners(this, views);
    }

    /**
     * Taken from the loaded trip rather than from tripId, so it needs tripInfo to be set.
     */
    @Override
    public String getOrderId() {
        return tripInfo.getId();
    }

    /**
     * The pick-up point is parsed from the trip's start coordinate strings and passed without the
     * convertCoordinate step that fitMapToRoute uses for drawing.
     */
    @Override
    public void onRouteClick() {
        // Walking navigation to the pick-up point
        showPoiNavi(this, "步行至上车点", GeoUtils.toLatLng(
                NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                NumberUtils.parseDouble(tripInfo.getUserTrip().getStartLongitude())
        ), AmapNaviType.WALK);
    }

    /**
     * Restarts location and zooms to level 19 around it.
     */
    @Override
    public void onGpsClick() {
        startLocation();
        zoomTo(19);
    }
}
