/*
 * Shows the driver a trip before departure and lets a paid trip be set out. initData reads the
 * order id from the intent and asks for the trip detail, and refreshTripInfo stores the answer in
 * tripInfo, draws the route, links the message view, binds the order and starts polling.
 * showTripInfo is an override that is not called inside this class; it fills the title and hint
 * and wires the buttons according to isPaid. The asynchronous distance search in loadRouteDistance
 * fills distanceItem and duration, and showTripInfo reads duration for the free-cancellation hint,
 * where a value of 0 means no search has answered yet.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import app.map.BottomSheetHost;
import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.api.request.SetOutRequest;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import app.map.GeoUtils;
import app.session.LoginSession;
import com.dalvatro.ajin.ui.activity.car.action.AppCarActivity;
import app.ui.handler.carorder.UserOrderView;
import com.dalvatro.ajin.ui.activity.car.popup.XC_hint_Popup;
import app.dateutil.DateUtil;
import com.dalvatro.ajin.widget.IMView;

import d.e.a.d.l1;
import d.e.a.d.t0;
import d.l.d.c_2;
import d.l.d.m.a_2;

import java.util.List;

/**
 * Supplies views to the shared order handling through getters such as getActionView,
 * getDriverView, getTripView and getScrollView, and receives trip data back through showTripInfo.
 */
public class CarOrderDetail_2Activity extends AppCarActivity implements BottomSheetHost, UserOrderView {
    public static final String TAG = CarOrderDetail_2Activity.class.getName();
    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;
    public RTextView submitButton;
    public TextView titleText;
    public TextView titleHintText;
    public LinearLayout xcBottomLayout;
    public LinearLayout userInfoLayout;

    public IMView messageView;

    public FrameLayout addressLayout;
    public ViewStub packInfoStub;

    public RTextView updatePhoneButton;
    public RTextView closeOrderButton;

    public ViewStub kuaiSongTagStub;
    public Driver_getDriverTripInfoApiBean tripInfo;

    public XC_hint_Popup hintPopup;
    /**
     * Holds the first item of the last successful distance search, and showTripInfo replaces a
     * null value with an empty DistanceItem.
     */
    public DistanceItem distanceItem;
    /**
     * Holds the driving time from getDuration and is subtracted from a value in seconds in
     * showTripInfo, and it stays 0 until a distance search succeeds.
     */
    public float duration;

    /**
     * Needs tripInfo to be set already, which refreshTripInfo does before calling this method.
     */
    private void loadRouteDistance() {
        LatLng startTrip = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()),
                DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng endTrip = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()),
                DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
        LatLonPoint start = GeoUtils.toLatLonPoint(startTrip);
        LatLonPoint end = GeoUtils.toLatLonPoint(endTrip);
        // Both searches run asynchronously, so the camera move below happens before either answer
        // arrives.
        searchDistance(start, end, new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // A failed search (null result) or an empty result list throws here and is only
                // logged, so distanceItem and duration keep their earlier values.
                try {
                    List<DistanceItem> distanceItems = distanceResult.getDistanceResults();
                    // Only the first item is used, because one start point and one end point are
                    // passed.
                    distanceItem =distanceItems.get(0);
                    duration = distanceItem.getDuration();
                    Log.i(TAG, distanceItem.getDuration() + "行驶时间/////");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        searchDriveRoute(start, end);

        // Frames both trip ends in the camera with a padding of 150, whatever route the searches
        // later return.
        LatLngBounds bounds = new LatLngBounds.Builder().
                include(startTrip).
                include(endTrip).build();
        AMap map = getAMap();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));

    }

    /**
     * Puts the order id under trip_orders_id, which initData reads back. A non-Activity context
     * needs FLAG_ACTIVITY_NEW_TASK because Android requires that flag to start an activity from
     * outside an activity task.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CarOrderDetail_2Activity.class);
        intent.putExtra("trip_orders_id", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_order_detail_2_activity;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public void initData() {
        finishActivity(getClass());
        setOnClickListeners(submitButton);
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        submitButton.setText("出发并通知乘客");
        String id = getIntent().getStringExtra("trip_orders_id");

        // The callback receives null rather than getSelf(), which differs from the set-out call in
        // showTripInfo, and its whole response goes to refreshTripInfo.
        c_2.g(getSelf())
                .a(new DriverTripInfoDetailRequest(id))
                .a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
                    @Override
                    public void a(ApiResponse<Driver_getDriverTripInfoApiBean> result) {
                        refreshTripInfo(result);
                    }
                });
    }

    /**
     * Order matters here: tripInfo has to be assigned before loadRouteDistance, setItemLink and
     * getOrderId read it. The pay price is copied onto the user trip before bindOrder so that the
     * bound trip carries it. A null response or null data throws.
     */
    public void refreshTripInfo(ApiResponse<Driver_getDriverTripInfoApiBean> result) {
        tripInfo = result.getData();
        loadRouteDistance();
        setItemLink(messageView, tripInfo.getId(), true, tripInfo.getImNum());
        result.getData().getUserTrip().setPayPrice(result.getData().getPayPrice());
        bindOrder(tripInfo.getUserTrip(), tripInfo.getUserInfo(), tripInfo.getId());
        startPolling();
    }

    @Override
    public View getActionView() {
        return xcBottomLayout;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public BaseActivity getActivityContext() {
        return getSelf();
    }

    /**
     * Throws NullPointerException if called before the detail response has set tripInfo.
     */
    @Override
    public String getOrderId() {
        return tripInfo.getId();
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            // the submit button gets its own listener in showTripInfo
        } else if (view == updatePhoneButton) {
            // updatePhoneButton passes the service telephone from LoginSession, and
            // closeOrderButton passes the fixed string "110".
            t0.b(LoginSession.getServiceTel());
        }else if (view == closeOrderButton){
            t0.b("110");
        }
    }

    /**
     * Only looks up views. The two ViewStubs are found here but not inflated, and
     * updatePhoneButton and closeOrderButton get their listeners later in showTripInfo.
     */
    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);

        submitButton = findViewById(R.id.number_submit);

        titleText = findViewById(R.id.car_order_detail_0_title);
        titleHintText = findViewById(R.id.car_order_detail_0_title_hint);

        xcBottomLayout = findViewById(R.id.user_xc_botton_diy);

        userInfoLayout = findViewById(R.id.user_info_day);

        addressLayout = findViewById(R.id.user_address_diy);

        packInfoStub = findViewById(R.id.view_stub_pack_info_diy);

        kuaiSongTagStub = findViewById(R.id.view_stub_kuai_song_tag);

        messageView = findViewById(R.id.user_5_iv_message);
        updatePhoneButton = findViewById(R.id.user_11_tv_updatePhone);
        closeOrderButton = findViewById(R.id.user_13_tv_closeOrder_more);
    }

    @Override
    public void showTripInfo(Driver_getDriverTripInfoApiBean result) {
        setOnClickListeners(updatePhoneButton,closeOrderButton);
        this.tripInfo = result;
        setItemIcon(messageView, tripInfo.getImNum());
        if (result.isPaid()) {
            // Builds the title from two fixed phrases around the time part of the earliest time,
            // and passes common_accent_color for that time part.
            SpanUtils.with(titleText).a("乘客已确认，请在").a(DateUtil.getTimePart(result.getUserTrip().getEarliestTime()))
                    .g(ContextCompat.getColor(getSelf(), R.color.common_accent_color)).d().a("到达").b();
            // This placeholder only keeps distanceItem non-null, since the deadline below is
            // computed from duration.
            if (distanceItem == null){
                distanceItem = new DistanceItem();
            }
            // free cancellation ends one driving duration before the earliest time
            Long convertE1 = l1.l(result.getUserTrip().getEarliestTime());
            long longValue = DateUtil.millisToSeconds(convertE1);
            // The cast drops fractional seconds. For example, an earliest time of 09:30:00 and a
            // duration of 1200 give a deadline 1200 seconds earlier, and the hint shows the time
            // part of 09:10:00. With duration still 0, the deadline equals the earliest time.
            long temp = (long) (longValue - duration);
            long millis = DateUtil.secondsToMillis(temp);
            String departureTime = DateUtil.format(millis, "yyyy-MM-dd HH:mm:ss");
            titleHintText.setText("已临近出发，若行程有变" + DateUtil.getTimePart(departureTime) + "前可免费取消");
        } else {
            titleText.setText("等待乘客预付车费");
        }

        // Each call installs a fresh listener that captures this result, so a later call with a
        // different paid state changes what the button does.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Paid orders go on to the next screen once the server confirms the set-out. Unpaid
                // ones only show the hint popup.
                if (result.isPaid()) {
                            c_2.g(getSelf())
                                    .a(new SetOutRequest(result.getId()))
                                    .a(new a_2<ApiResponse<String>>(getSelf()) {
                                        @Override
                                        public void a(ApiResponse<String> data) {
                                            // The callback opens the next screen with the same
                                            // order id and does not inspect data.
                                            CarOrderDetail_3Activity.start(getSelf(), result.getId());
                                        }
                                    });
                } else {
                    // The popup is built once with the phone number from the first unpaid result
                    // and then reused, so a phone number that changes in a later result is not
                    // shown.
                    if (hintPopup == null) {
                        hintPopup = new XC_hint_Popup(getSelf(), result.getUserInfo().getPhone());
                    }
                    hintPopup.show();
                }
            }

        });
    }

    @Override
    public View getMoreView() {
        return null;
    }

    @Override
    public View getDriverView() {
        return userInfoLayout;
    }

    @Override
    public View getTripView() {
        return addressLayout;
    }

    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }
}
