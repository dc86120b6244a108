/*
 * Shows a driver's trip once the passenger is aboard, up to arrival at the passenger's
 * destination. initData sets fixed labels and reads the trip order id from the launching intent.
 * It then hands a DriverTripInfoDetailRequest to a chained call whose callback holds every step
 * that needs the trip data. That callback stores tripInfo, binds the passenger, wires the message
 * view and the main button, draws the route and calls startPolling. Pressing the main button hands
 * a DriverTerminusRequest for the trip to the same kind of call, and that callback opens
 * CarOrderDetail_5Activity with the same id. tripInfo is shared by all these paths and stays null
 * until the detail callback or showTripInfo assigns it.
 */
package com.dalvatro.ajin.ui.activity.car.order;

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
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.car.action.AppCarActivity;
import com.dalvatro.ajin.ui.popup.NavigationPopup;
import com.dalvatro.ajin.widget.IMView;

import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.api.request.DriverTerminusRequest;
import app.map.base.BaseActivity;
import app.map.GeoUtils;
import app.map.BottomSheetHost;
import app.ui.handler.carorder.UserOrderView;
import app.navi.NaviView;
import app.dateutil.DateUtil;
import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class CarOrderDetail_4Activity extends AppCarActivity implements BottomSheetHost, UserOrderView, NaviView {
    public static final String TAG = CarOrderDetail_4Activity.class.getName();
    /**
     * The id travels under the extra key "trip_orders_id", which initData reads back.
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, such as a Service
     * or the Application, because Android needs a new task to start an activity from those
     * contexts.
     */
    public static void start(Context context, String trip_orders_id) {
        Intent intent = new Intent(context, CarOrderDetail_4Activity.class);
        intent.putExtra("trip_orders_id", trip_orders_id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public RTextView sf_button;
    public IMView qk_5_iv_message;
    public LinearLayout user_info_day;
    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;
    public LinearLayout user_xc_more_diy;
    public LinearLayout location_diy;
    /**
     * This is null until the detail callback or showTripInfo sets it. getOrderId, refitMapToTrip,
     * the main button's listener and the route popup all read it.
     */
    public Driver_getDriverTripInfoApiBean tripInfo;
    public TextView car_order_detail_0_title;
    @Override
    public View getDriverView() {
        return user_info_day;
    }

    @Override
    public void initData() {
        bindViews(sf_button);
        // The bottom sheet opens fully expanded, and the button text ("arrived at passenger
        // destination") and title ("waiting for passenger to confirm boarding") are set before the
        // detail loads, so the screen has labels while the request is pending.
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        sf_button.setText("到达乘客目的地");
        car_order_detail_0_title.setText("待乘客确认上车");
        // This is null if the activity was started without the extra, and it is passed to the
        // request unchanged.
        String trip_orders_id = getIntent().getStringExtra("trip_orders_id");
        DriverTripInfoDetailRequest driverTripInfoDetailRequest = new DriverTripInfoDetailRequest(trip_orders_id);

        // Everything that reads tripInfo happens inside this callback, so none of it runs before
        // the detail has arrived.
        c_2.g(getSelf())
                .a(driverTripInfoDetailRequest)
                .a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {//信息回调
                    @Override
                    public void a(ApiResponse<Driver_getDriverTripInfoApiBean> result) {
                        tripInfo = result.getData();
                        // The order-level payPrice is copied onto the user trip object because
                        // bindPassenger receives only getUserTrip() and getUserInfo().
                        tripInfo.getUserTrip().setPayPrice(result.getData().getPayPrice());
                        bindPassenger(tripInfo.getUserTrip(), tripInfo.getUserInfo());
                        refreshMap();
                        // The message view is linked to this trip's id and gets the IM count from
                        // the response.
                        setItemLink(qk_5_iv_message,tripInfo.getId(), true, tripInfo.getImNum());
                        // The listener is attached only after tripInfo has been assigned, so
                        // tripInfo.getId() in the click handler reads loaded data.
                        sf_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DriverTerminusRequest terminusRequest = new DriverTerminusRequest(tripInfo.getId());
                                c_2.g(getSelf())
                                        .a(terminusRequest)
                                        .a(new a_2<ApiResponse<String>>(getSelf()) {//信息回调
                                            @Override
                                            public void a(ApiResponse<String> result) {
                                                // The next screen opens only from the terminus
                                                // request's callback, carrying the same trip id.
                                                CarOrderDetail_5Activity.start(getSelf(),tripInfo.getId());
                                            }
                                        });
                            }
                        });
                        // The route and camera are set up from the loaded coordinates first, and
                        // only then does polling begin.
                        refitMapToTrip();
                        startPolling();
                    }
                });
    }

    @Override
    public View getMapContainer() {
        return location_diy;
    }

    @Override
    public void initView() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        sf_button = (RTextView) findViewById(R.id.number_submit);
        car_order_detail_0_title = (TextView) findViewById(R.id.car_order_detail_0_title);
        user_info_day = (LinearLayout) findViewById(R.id.user_info_day);
        user_xc_more_diy = (LinearLayout) findViewById(R.id.user_xc_more_diy);
        qk_5_iv_message = (IMView) findViewById(R.id.user_5_iv_message);
        location_diy = (LinearLayout) findViewById(R.id.location_diy);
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
    public void onClick(View view) {
         // When sf_button's clicks reach this method, a time dialog without a seconds column
         // opens. Submit shows the chosen hour as a message, cancel shows "取消了" ("cancelled"), and
         // confirm does nothing.
         if (view == sf_button) {
             new app.timepicker.TimeDialogs.CarTimeDialog(this)
                     .hideSecond()
                     .setOnTimeSelectedListener(new app.timepicker.TimeDialogs.OnTimeSelectedListener() {
                         @Override
                         public void onSubmit(f_2 dialog, String hour, String minute, String second, boolean fast) {
                             showMessage(hour);
                         }

                         @Override
                         public void onCancel(f_2 dialog) {
                             showMessage("取消了");
                         }

                         @Override
                         public void onConfirm(f_2 dialog, int first, int second, int third, int fourth) {
                         }
                     }).show();;
         }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public BaseActivity getActivityContext() {
        return getSelf();
    }

    @Override
    public String getOrderId() {
        // This is valid only after tripInfo has been set by the detail callback or by
        // showTripInfo.
        return tripInfo.getId();
    }

    @Override
    public void showTripInfo(Driver_getDriverTripInfoApiBean tripInfo) {
        // This replaces the stored trip and puts its status text in the title, overwriting the
        // fixed label set in initData.
        this.tripInfo = tripInfo;
        car_order_detail_0_title.setText(tripInfo.getStatusTxt());
    }

    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    @Override
    public View getMoreView() {
        return user_xc_more_diy;
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public View getTripView() {
        return null;
    }

    /**
     * Start and end coordinates are parsed with DateUtil.parseDouble, a driving route between them
     * is searched, and the camera is fitted to a box holding both points. For example, start
     * (30.0, 120.0) and end (30.1, 120.2) give a box with south-west corner (30.0, 120.0) and
     * north-east corner (30.1, 120.2), shown inset by 150 pixels of padding on each side.
     */
    private void refitMapToTrip() {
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
    }

    @Override
    public void onGpsClick() {
        // The GPS button restarts location and zooms the map to level 18.
        startLocation();
        zoomTo(18);
    }

    @Override
    public void onRouteClick() {
        // All three choices target the passenger's end coordinates, not the start. The in-app
        // option uses AmapNaviType.DRIVER with the label "前往乘客终点" ("go to the passenger's end
        // point").
        NavigationPopup navigationPopup = new NavigationPopup(getContext(),  new NavigationPopup.OnNavigateListener() {
            @Override
            public void onAmapSelected() {
                navigateTo(getSelf(), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude())
                        , DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
            }

            @Override
            public void onPoiSelected() {
                showPoiNavi(getSelf(), "前往乘客终点", GeoUtils.toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude())
                        , DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude())), AmapNaviType.DRIVER);
            }

            @Override
            public void onBaiduSelected() {
                naviWithBaidu(getSelf(), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude())
                        , DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
            }
        });



        navigationPopup.show();


    }
}
