/*
 * Shows a closed carpool order on a map screen with a bottom sheet. start() puts the two ids into
 * the intent as extras, and getTripOrdersId() and getDtId() read them back. D0 uses the trip order
 * id if one is present, otherwise the driver trip id. It sends one of two requests, and the
 * response callback fills the title, cancel reason, time, seat count and addresses. fitRouteBounds
 * then draws the route and frames both ends on the map. The map and navigation callbacks are
 * empty.
 */
package com.dalvatro.ajin.ui.activity.car.order;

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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.widget.IMView;

import app.map.BottomSheetHost;
import app.map.base.AmapBaseActivity;
import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.api.request.DriverTripInfoRequest;
import app.map.GeoUtils;
import app.ui.handler.carorder.CarOrderTarget;
import app.timepicker.TimeDialogs;
import app.navi.NaviView;
import app.dateutil.DateUtil;
import d.e.a.d.t0;
import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class CarOrderDetail_CloseActivity extends AmapBaseActivity implements BottomSheetHost, CarOrderTarget, NaviView {
    public static final String CLASS_NAME = CarOrderDetail_CloseActivity.class.getName();
    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;

    public RFrameLayout frameTop;

    public LinearLayout containerLayout;
    public RFrameLayout frameBottom;
    public RTextView submitButton;
    public TextView titleView, contentView, ruleView, ruleDetailView, timeView;
    public TextView startAddressView, endAddressView;
    public IMView msgView;
    public TextView policeView, telServiceView, blacklistView;

    /**
     * Only assigned in the trip-order callback, so it stays null when the screen was opened with
     * just a driver trip id.
     */
    public Driver_getDriverTripInfoApiBean tripInfo;

    @Override
    public void G0() {
        // Each view is looked up by id, including locationLayout near the end; getMapContainer
        // returns null until that assignment has run.
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);

        submitButton = findViewById(R.id.number_submit);

        titleView = findViewById(R.id.car_order_close_1_tv_title);
        contentView = findViewById(R.id.car_order_close_2_tv_content);
        ruleView = findViewById(R.id.car_order_close_3_tv_guize);
        ruleDetailView = findViewById(R.id.car_order_close_4_tv_guize_detail);
        timeView = findViewById(R.id.car_order_close_5_tv_time);
        startAddressView = findViewById(R.id.car_order_close_6_tv_startAddress);
        endAddressView = findViewById(R.id.car_order_close_7_tv_endAddress);
        msgView = findViewById(R.id.car_order_close_8_iv_msg);

        policeView = findViewById(R.id.car_order_close_9_tv_110);
        telServiceView = findViewById(R.id.car_order_close_10_tv_telServise);
        blacklistView = findViewById(R.id.car_order_close_11_tv_heimingdan);
        locationLayout = findViewById(R.id.location_diy);
    }


    @Override
    public int B0() {
        return R.layout.car_order_detail_close;
    }

    @Override
    public void D0() {
        a(submitButton);
        // Uses the Material BottomSheetBehavior constant so the sheet over the map opens fully
        // expanded.
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        // The label is set even though the next line hides the button; showing the button again
        // would show this text.
        submitButton.setText("重新预约行程");
        submitButton.setVisibility(View.GONE);
        setLocationButtonsVisible(false, false);
        finishActivity(CarOrderDetail_CloseActivity.class);
        policeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                t0.b("110");
            }
        });
        telServiceView.setVisibility(View.GONE);
        // msgView stays hidden even though the trip-order callback later binds it through
        // setItemLink.
        msgView.setVisibility(View.GONE);
        // Load the trip order if one was passed, otherwise the driver trip
        if (!TextUtils.isEmpty(getTripOrdersId())) {
            // When both extras are present, the trip order id wins and dt_id is ignored; when
            // neither is present, no request is made and every view keeps its layout default.
            c_2.g(I0())
                    .a(new DriverTripInfoDetailRequest(getTripOrdersId()))
                    .a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(this) {
                        @Override
                        public void a(ApiResponse<Driver_getDriverTripInfoApiBean> response) {

                            // The response data is dereferenced without a null check. The
                            // top-level payPrice is copied into the nested user trip, so that
                            // object carries the order's price too.
                            tripInfo = response.getData();
                            tripInfo.getUserTrip().setPayPrice(response.getData().getPayPrice());
                            setItemLink(msgView, tripInfo.getId(), true, tripInfo.getImNum());

                            final UserXCBean userTrip = response.getData().getUserTrip();
                            // Coordinates arrive as strings and go through DateUtil.parseDouble.
                            // The route and camera use the passenger's start and end points, not
                            // the driver trip's.
                            fitRouteBounds(toLatLng(DateUtil.parseDouble(userTrip.getStartLatitude()), DateUtil.parseDouble(userTrip.getStartLongitude())), toLatLng(DateUtil.parseDouble(userTrip.getEndLatitude()), DateUtil.parseDouble(userTrip.getEndLongitude())));

                            titleView.setText(tripInfo.getStatusTxt());
                            // A cancelType of 1 gives "passenger cancelled" and 2 gives "driver
                            // cancelled", each after the relative update time. Any other value
                            // leaves contentView unchanged.
                            if (tripInfo.getCancelType() == 1) {
                                contentView.setText(DateUtil.relativeDayWithTime(tripInfo.getUpdateTime()) +
                                        "乘客主动取消");
                            } else if (tripInfo.getCancelType() == 2) {
                                contentView.setText(DateUtil.relativeDayWithTime(tripInfo.getUpdateTime()) +
                                        "司机主动取消");
                            }
                            final DriverXCBean driverTrip = tripInfo.getDriverTrip();
                            // Mixes the order's estimated start time with the driver trip's seat
                            // count: a seatNum of 3 yields "<relative time> · 3人".
                            timeView.setText(DateUtil.relativeDayWithTime(tripInfo.getEstimateStartTime()) + " · " + driverTrip.getSeatNum() + "人");
                            startAddressView.setText(driverTrip.getFullStartAddress());
                            endAddressView.setText(driverTrip.getFullEndAddress());
                        }
                    });
        } else if (!TextUtils.isEmpty(getDtId())) {
            c_2.g(I0())
                    .a(new DriverTripInfoRequest(getDtId()))
                    .a(new a_2<ApiResponse<DriverXCBean>>(this) {
                        @Override
                        public void a(ApiResponse<DriverXCBean> response) {

                            final DriverXCBean driverTrip = response.getData();
                            // This path has no cancel info, so the content line is cleared.
                            // titleView is never set here and keeps its layout text.
                            contentView.setText("");
                            fitRouteBounds(toLatLng(DateUtil.parseDouble(driverTrip.getStartLatitude()), DateUtil.parseDouble(driverTrip.getStartLongitude())), toLatLng(DateUtil.parseDouble(driverTrip.getEndLatitude()), DateUtil.parseDouble(driverTrip.getEndLongitude())));

                            // The driver trip's earliestTime stands in for the estimated start
                            // time used by the other branch.
                            timeView.setText(DateUtil.relativeDayWithTime(driverTrip.getEarliestTime()) + " · " + driverTrip.getSeatNum() + "人");
                            startAddressView.setText(driverTrip.getFullStartAddress());
                            endAddressView.setText(driverTrip.getFullEndAddress());
                        }
                    });
        }

    }

    /**
     * Either id may be null; D0 then falls through to the other branch or loads nothing.
     */
    public static void start(Context context, String orderNo, String dtId) {
        Intent intent = new Intent(context, CarOrderDetail_CloseActivity.class);
        intent.putExtra("trip_orders_id", orderNo);
        intent.putExtra("dt_id", dtId);
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Opens a time dialog with seconds hidden; onSubmit only echoes the first string argument
        // through showMessage, and onConfirm does nothing.
        if (view == submitButton) {
            new TimeDialogs.CarTimeDialog(this)
                    .hideSecond()
                    .setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                        @Override
                        public void onSubmit(f_2 dialog, String year, String month, String day, boolean isCheckbox) {
                            showMessage(year);
                        }

                        @Override
                        public void onCancel(f_2 dialog) {
                            showMessage("取消了");
                        }

                        @Override
                        public void onConfirm(f_2 dialog, int year, int month, int day, int week) {

                        }
                    })
                    .g();
        }

    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    /**
     * Assigned in G0 and returned by getMapContainer.
     */
    public LinearLayout locationLayout;

    @Override
    public View getMapContainer() {
        return locationLayout;
    }

    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    /**
     * Returns null when start() was given a null dtId or the extra is absent.
     */
    public String getDtId() {
        return getIntent().getStringExtra("dt_id");
    }

    public String getTripOrdersId() {
        return getIntent().getStringExtra("trip_orders_id");
    }


    /**
     * First draws the route between the two points converted by GeoUtils, then moves the camera so
     * both points fit inside the view with 250 pixels of padding on each side.
     */
    private void fitRouteBounds(LatLng start, LatLng end) {
        drawRoute(GeoUtils.toPoint(start), GeoUtils.toPoint(end));

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(start)
                .include(end)
                .build();

        getAMap().moveCamera(
                CameraUpdateFactory.newLatLngBounds(bounds, 250)
        );
    }


    public void onMapReady() {

    }

    /**
     * The map-loaded, GPS and route click callbacks have no behaviour on this screen.
     */
    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onGpsClick() {

    }

    @Override
    public void onRouteClick() {

    }
}
