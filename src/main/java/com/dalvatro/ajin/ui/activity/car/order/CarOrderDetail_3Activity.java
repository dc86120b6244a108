/*
 * Runs the stage where the driver heads to the passenger's start point. initData labels the action
 * button, refreshes the map and asks for the trip detail, and the callback stores tripInfo, frames
 * the route, links messaging, starts polling and binds the passenger. Pressing the action button
 * sends an arrive-at-start request with the session's coordinates and then opens
 * CarOrderDetail_4Activity. onRouteClick offers driving, walking or Baidu navigation to the start
 * point. getOrderId, onClick and onRouteClick read tripInfo and throw if the detail response has
 * not set it yet.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import app.map.BottomSheetHost;
import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import app.api.request.DriverArriveStartRequest;
import app.api.request.DriverTripInfoDetailRequest;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import app.map.GeoUtils;
import app.session.LoginSession;
import com.dalvatro.ajin.ui.activity.car.action.AppCarActivity;
import app.ui.handler.carorder.UserOrderView;
import app.navi.NaviView;
import com.dalvatro.ajin.ui.popup.NavigationPopup;
import app.dateutil.DateUtil;
import com.dalvatro.ajin.widget.IMView;

import d.l.d.c_2;
import d.l.d.m.a_2;

public class CarOrderDetail_3Activity extends AppCarActivity implements BottomSheetHost, UserOrderView, NaviView {
    public static final String TAG = CarOrderDetail_3Activity.class.getName();

    public CoordinatorLayout coordinatorLayout;
    public LinearLayout userInfoLayout;

    public NestedScrollView nestedScrollView;
    public LinearLayout moreLayout;
    public LinearLayout locationLayout;

    public RFrameLayout topFrameLayout;
    public RFrameLayout bottomFrameLayout;

    public TextView titleText;

    public ImageView avatarImage;
    public RTextView actionButton;
    public RTextView statusText;
    public TextView nameText;
    public TextView phoneText;
    public ImageView callImage;
    public IMView messageView;

    public RTextView navigateButton;
    public RTextView cancelButton;
    public RTextView arriveButton;
    public RTextView finishButton;
    /**
     * Holds the latest location from onMyLocationChange. It is only written in this class, since
     * the arrive request reads LoginSession's coordinates instead.
     */
    public Location currentLocation;
    public Driver_getDriverTripInfoApiBean tripInfo;

    @Override
    public void onPause() {
        // Polling is first started from the detail response in initData, stops whenever this
        // screen is paused and starts again on resume.
        super.onPause();
        releasePolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the detail response has usually not arrived yet, so tripInfo is null
        // here and the initData callback starts polling instead.
        if (tripInfo != null) {
            startPolling();
        }
    }

    @Override
    public void onGpsClick() {
        // Asks for a fresh location and then calls zoomTo with level 18.
        startLocation();
        zoomTo(18);
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Parses the start and end of the user trip, searches a drive route between them, frames both
     * points with a padding of 150, and then starts location updates. Unlike the previous stage,
     * no distance search is made here.
     */
    private void moveCameraToRoute() {
        LatLng startTrip = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng endTrip = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()),
                DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
        LatLonPoint start = GeoUtils.toLatLonPoint(startTrip);
        LatLonPoint end = GeoUtils.toLatLonPoint(endTrip);
        searchDriveRoute(start, end);

        LatLngBounds bounds = new LatLngBounds.Builder().
                include(startTrip).
                include(endTrip).build();
        AMap map = getAMap();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        startLocation();
    }

    /**
     * Uses the same extra key, trip_orders_id, that initData reads, and adds
     * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CarOrderDetail_3Activity.class);
        intent.putExtra("trip_orders_id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_order_detail_3_activity;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public BaseActivity getActivityContext() {
        return getSelf();
    }

    @Override
    public String getOrderId() {
        return tripInfo.getId();
    }

    @Override
    public void onMyLocationChange(Location location) {
        super.onMyLocationChange(location);
        // The parent handler runs first, and the location is then kept for this screen.
        currentLocation = location;
    }

    @Override
    public void onClick(View view) {
        if (view == actionButton) {
            // Sends the order id with longitude before latitude, both converted to strings from
            // LoginSession. The callback moves on to CarOrderDetail_4Activity without inspecting
            // the result.
            c_2.g(getSelf())
                    .a(new DriverArriveStartRequest(tripInfo.getId(), String.valueOf(LoginSession.getLongitude()), String.valueOf(LoginSession.getLatitude())))
                    .a(new a_2<ApiResponse<String>>(this) {
                        @Override
                        public void a(ApiResponse<String> result) {
                            CarOrderDetail_4Activity.start(getSelf(), tripInfo.getId());
                        }
                    });

        }
    }

    @Override
    public void initData() {
        setOnClickListeners(actionButton);
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        actionButton.setText("到达乘客起点");
        refreshMap();
        // Passes this screen's own class, and this runs after refreshMap but before the detail
        // request.
        finishActivity(CarOrderDetail_3Activity.class);
        String id = getIntent().getStringExtra("trip_orders_id");
        c_2.g(getSelf())
                .a(new DriverTripInfoDetailRequest(id))
                .a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
                    @Override
                    public void a(ApiResponse<Driver_getDriverTripInfoApiBean> result) {
                        // tripInfo is assigned first because moveCameraToRoute and setItemLink
                        // read it.
                        tripInfo = result.getData();
                        moveCameraToRoute();

                        setItemLink(messageView, tripInfo.getId(), true, tripInfo.getImNum());

                        startPolling();
                        // The pay price is copied onto the user trip before bindPassenger so that
                        // the bound trip shows it.
                        result.getData().getUserTrip().setPayPrice(result.getData().getPayPrice());
                        bindPassenger(tripInfo.getUserTrip(), tripInfo.getUserInfo());
                    }
                });
    }

    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        nestedScrollView = findViewById(R.id.nestedScrollView);

        actionButton = findViewById(R.id.number_submit);

        userInfoLayout = findViewById(R.id.user_info_day);

        moreLayout = findViewById(R.id.user_xc_more_diy);

        locationLayout = findViewById(R.id.location_diy);

        messageView = findViewById(R.id.user_5_iv_message);
    }

    /**
     * Left empty because this screen fills its views through bindPassenger in the detail callback.
     */
    @Override
    public void showTripInfo(Driver_getDriverTripInfoApiBean result) {
    }

    @Override
    public View getDriverView() {
        return userInfoLayout;
    }

    @Override
    public View getMoreView() {
        return moreLayout;
    }

    /**
     * This stage has neither an action view nor a trip view, so both getters return null.
     */
    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public View getTripView() {
        return null;
    }

    @Override
    public View getMapContainer() {
        return locationLayout;
    }

    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    @Override
    public void onRouteClick() {
        // lets the driver choose how to navigate to the passenger's start point
        new NavigationPopup(getContext(), new NavigationPopup.OnNavigationSelectListener() {
            @Override
            public void onDriveSelected() {
                // Each option parses the start coordinates again from the user trip, so navigation
                // always targets the passenger's start point.
                navigateTo(getSelf(),
                        DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                        DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
            }

            @Override
            public void onWalkSelected() {
                // Walking uses AMap's own navigation with AmapNaviType.WALK and a fixed title,
                // while the drive and Baidu options pass raw latitude and longitude.
                showPoiNavi(getSelf(),
                        "前往乘客起点",
                        GeoUtils.toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                                DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude())),
                        AmapNaviType.WALK);
            }

            @Override
            public void onBaiduSelected() {
                naviWithBaidu(getSelf(),
                        DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                        DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
            }
        }).show();
    }
}
