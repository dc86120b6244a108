/*
 * Final screen of the trip flow; CarOrderDetail_4Activity opens it after its terminus step.
 * initData passes each of the classes CarOrderDetail_1Activity through CarOrderDetail_4Activity to
 * d.e.a.d.a_2.a and hides the single pay-price view. It then expands the bottom sheet and hands a
 * detail request for the intent's trip id to a chained call. That call's callback stores tripInfo,
 * binds the passenger and shows the total price, then calls refreshTrip, which draws the route,
 * fits the camera and starts location. This screen supplies a trip view but no driver, more or
 * action views, and its onClick and onMapLoaded do nothing.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;

import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.map.base.AmapBaseActivity;
import app.map.base.BaseActivity;
import app.map.GeoUtils;
import app.map.BottomSheetHost;
import app.ui.handler.carorder.UserOrderView;
import app.dateutil.DateUtil;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class CarOrderDetail_5Activity extends AmapBaseActivity implements UserOrderView, BottomSheetHost {
    public RTextView user_more_tel;
    public RTextView user_more_msg;
    public RTextView user_more_safe;
    public RTextView user_more_button;
    public TextView user_9_tv_payPrice;
    public LinearLayout user_xc_more_diy;
    public TextView total_pice;
    public CoordinatorLayout coordinatorLayout;
    public MapView mapView;
    public NestedScrollView nestedScrollView;
    public FrameLayout user_address_diy;
    /**
     * This is assigned only in the detail callback, and refreshTrip reads it, so refreshTrip must
     * run after that assignment.
     */
    public Driver_getDriverTripInfoApiBean tripInfo;

    /**
     * The intent is built the same way as in CarOrderDetail_4Activity.start: the id goes under
     * "trip_orders_id", and FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity.
     */
    public static void start(Context context, String trip_orders_id) {
        Intent intent = new Intent(context, CarOrderDetail_5Activity.class);
        intent.putExtra("trip_orders_id", trip_orders_id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        d.e.a.d.a_2.a(CarOrderDetail_1Activity.class);
        d.e.a.d.a_2.a(CarOrderDetail_2Activity.class);
        d.e.a.d.a_2.a(CarOrderDetail_3Activity.class);
        d.e.a.d.a_2.a(CarOrderDetail_4Activity.class);
        bindViews(user_more_tel,user_more_msg,user_more_safe,user_more_button);
        // The price is shown instead in total_pice once the detail arrives.
        user_9_tv_payPrice.setVisibility(View.GONE);
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        String trip_orders_id = getIntent().getStringExtra("trip_orders_id");
        DriverTripInfoDetailRequest driverTripInfoDetailRequest = new DriverTripInfoDetailRequest(trip_orders_id);

        c_2.g(getSelf())
                .a(driverTripInfoDetailRequest)
                .a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {//信息回调
                    @Override
                    public void a(ApiResponse<Driver_getDriverTripInfoApiBean> result) {
                        tripInfo = result.getData();
                        // The order-level payPrice is copied onto the user trip before
                        // bindPassenger, which receives only the user trip and user info.
                        tripInfo.getUserTrip().setPayPrice(result.getData().getPayPrice());
                        bindPassenger(tripInfo.getUserTrip(), tripInfo.getUserInfo());
                        // The price is followed by "元"; for example, a pay price of 25.5 shows as
                        // "25.5元".
                        total_pice.setText(tripInfo.getPayPrice() + "元");
                        refreshTrip();
                    }
                });
    }

    @Override
    public void initView() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mapView = (MapView) findViewById(R.id.mapView);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        user_address_diy = (FrameLayout) findViewById(R.id.user_address_diy);
        user_9_tv_payPrice = (TextView) findViewById(R.id.user_9_tv_payPrice);
        user_xc_more_diy = (LinearLayout) findViewById(R.id.user_xc_more_diy);
        total_pice = (TextView) findViewById(R.id.total_pice);
        user_more_tel = (RTextView) findViewById(R.id.user_more_tel);
        user_more_msg = (RTextView) findViewById(R.id.user_more_msg);
        user_more_safe = (RTextView) findViewById(R.id.user_more_safe);
        user_more_button = (RTextView) findViewById(R.id.user_more_button);
    }

    @Override
    public BaseActivity getActivityContext() {
        return getSelf();
    }



    @Override
    public View getTripView() {
        return user_address_diy;
    }

    /**
     * This follows the same steps as CarOrderDetail_4Activity.refitMapToTrip: parse start and end,
     * search a driving route, and fit both points with 150 pixels of padding. After the camera
     * move it also calls startLocation.
     */
    private void refreshTrip() {
        LatLng start = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude())
                , DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng end = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude())
                , DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
        searchDriveRoute(GeoUtils.toLatLonPoint(start), GeoUtils.toLatLonPoint(end));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(start)
                .include(end)
                .build();
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        startLocation();
    }
    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_order_detail_5_activity;
    }
    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }


    /**
     * This screen supplies no driver, more or action view.
     */
    @Override
    public View getDriverView() {
        return null;
    }


    @Override
    public View getMoreView() {
        return null;
    }

    @Override
    public View getActionView() {
        return null;
    }

    /**
     * Clicks routed to this method, including any from the four views passed to bindViews, get no
     * handling here.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onMapLoaded() {
    }


}
