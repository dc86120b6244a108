/*
 * Shows a closed trip, using one of two ids that start puts in the intent. When trip_orders_id is
 * non-empty it sends a UserTripInfoRequest; otherwise, when ut_id is non-empty, it sends a
 * UserTripDetailRequest. Both callbacks fill the same status, time and address views and give the
 * police and service views their click listeners. The callbacks differ in their bean type, in
 * which time field they read and in what the service view does. initData writes to views that
 * initView looks up, so it relies on initView having run first.
 */
package com.dalvatro.ajin.ui.activity.main;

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
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.widget.IMView;

import app.map.BottomSheetHost;
import app.map.base.AmapBaseActivity;
import app.api.request.UserTripDetailRequest;
import app.api.request.UserTripInfoRequest;
import app.api.model.ApiResponse;
import app.map.GeoUtils;
import app.session.LoginSession;
import app.ui.handler.widget.IMViewCallback;
import app.timepicker.TimeDialogs;
import app.driver.spread.action.ActivityLauncher;
import app.dateutil.DateUtil;

import d.e.a.d.t0;
import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class Client_CloseActivity extends AmapBaseActivity implements BottomSheetHost, ActivityLauncher, IMViewCallback {

    public static final String TAG = Client_CloseActivity.class.getName();

    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;

    public LinearLayout contentLayout;
    public RTextView submitView;


    public Driver_getDriverTripInfoApiBean tripInfo;
    public TextView titleView, contentView, ruleView, ruleDetailView, timeView, startAddressView, endAddressView, policeView, servicePhoneView, blacklistView;
    public IMView messageView;


    /**
     * Either id may be null. initData checks tripOrdersId first and only falls back to utId when
     * tripOrdersId is empty. Non-Activity contexts get FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context self, String tripOrdersId, String utId) {
        final Intent intent = new Intent(self, Client_CloseActivity.class);
        intent.putExtra("trip_orders_id", tripOrdersId);
        intent.putExtra("ut_id", utId);
        if (!(self instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        self.startActivity(intent);
    }

    @Override
    public void initData() {
        finishActivity(Client_CloseActivity.class);
        setOnClickListener(submitView);
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);

        // These defaults are set before any response arrives. If both ids are empty, no request is
        // made and contentView keeps the default text; otherwise a callback replaces it with the
        // status text.
        submitView.setText("重新预约行程");
        contentView.setText("车主主动取消");
        submitView.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so a missing trip_orders_id extra falls
        // through to the ut_id branch.
        if (!TextUtils.isEmpty(getTripOrdersId())) {
            c_2.g(getSelf()).a(new UserTripInfoRequest(getTripOrdersId())).a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>(this) {
                @Override
                public void a(ApiResponse<User_getUserTripInfoApiBean> bean) {
                    User_getUserTripInfoApiBean tripInfoApiBean = bean.getData();
                    // Only this branch links the message view. In the ut_id branch messageView is
                    // never linked.
                    setItemLink(messageView, tripInfoApiBean.getId(), false, tripInfoApiBean.getImNum());
                    // The status text (the cancel reason) fills both the content view and the rule view.
                    contentView.setText(tripInfoApiBean.getStatusTxt());
                    ruleView.setText(tripInfoApiBean.getStatusTxt());
                    // Both branches format their time with DateUtil.relativeDayWithTime: this
                    // branch reads getEstimateStartTime and the detail branch reads
                    // getEarliestTime.
                    timeView.setText(DateUtil.relativeDayWithTime(tripInfoApiBean.getEstimateStartTime()));
                    // Here the addresses come from the nested user trip, while the detail branch
                    // reads them straight off UserXCBean.
                    startAddressView.setText(tripInfoApiBean.getUserTrip().getFullStartAddress());
                    endAddressView.setText(tripInfoApiBean.getUserTrip().getFullEndAddress());

                    // These listeners are attached only inside the callbacks. Until a response
                    // arrives, taps on the police and service views do nothing, because onClick
                    // handles only submitView.
                    policeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            t0.b("110");
                        }
                    });

                    servicePhoneView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here the service number comes from LoginSession.getServiceTel().
                            t0.b(LoginSession.getServiceTel());
                        }
                    });
                }
            });
        } else if (!TextUtils.isEmpty(getUtId())) {
            // Fallback when the trip order id is empty. Its bean is a UserXCBean whose address and
            // time fields sit at the top level.
            c_2.g(getSelf()).a(new UserTripDetailRequest(getUtId())).a(new a_2<ApiResponse<UserXCBean>>(this) {
                @Override
                public void a(ApiResponse<UserXCBean> bean) {
                    UserXCBean tripInfoApiBean = bean.getData();
                    contentView.setText(tripInfoApiBean.getStatusTxt());
                    ruleView.setText(tripInfoApiBean.getStatusTxt());
                    timeView.setText(DateUtil.relativeDayWithTime(tripInfoApiBean.getEarliestTime()));
                    startAddressView.setText(tripInfoApiBean.getFullStartAddress());
                    endAddressView.setText(tripInfoApiBean.getFullEndAddress());

                    policeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            t0.b("110");
                        }
                    });

                    servicePhoneView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other branch, the service view here only shows the "联系客服"
                            // message.
                            showMessage("联系客服");
                        }
                    });


                }
            });
        }


    }


    @Override
    public int getLayoutId() {
        return R.layout.car_order_detail_close;
    }


    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);




        submitView = findViewById(R.id.number_submit);

        titleView = findViewById(R.id.car_order_close_1_tv_title);
        contentView = findViewById(R.id.car_order_close_2_tv_content);
        ruleView = findViewById(R.id.car_order_close_3_tv_guize);
        ruleDetailView = findViewById(R.id.car_order_close_4_tv_guize_detail);
        timeView = findViewById(R.id.car_order_close_5_tv_time);
        startAddressView = findViewById(R.id.car_order_close_6_tv_startAddress);
        endAddressView = findViewById(R.id.car_order_close_7_tv_endAddress);
        messageView = findViewById(R.id.car_order_close_8_iv_msg);
        policeView = findViewById(R.id.car_order_close_9_tv_110);
        servicePhoneView = findViewById(R.id.car_order_close_10_tv_telServise);
        blacklistView = findViewById(R.id.car_order_close_11_tv_heimingdan);

    }

    /**
     * Reads the extra on every call instead of caching it. initData calls it twice, once for the
     * check and once for the request.
     */
    public String getTripOrdersId() {
        return getIntent().getStringExtra("trip_orders_id");
    }

    /**
     * Read the same way as getTripOrdersId. It is consulted only when that id is empty.
     */
    public String getUtId() {
        return getIntent().getStringExtra("ut_id");
    }


    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    /**
     * Only submitView is handled. The time dialog is built with seconds hidden and its listener
     * attached, and then g is called on it.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(submitView)) {
            new TimeDialogs.CarTimeDialog(this)
                    .hideSecond()
                    .setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                        @Override
                        public void onConfirm(f_2 dialog, int year, int month, int day, int minute) {

                        }

                        @Override
                        public void onSubmit(f_2 dialog, String date, String startTime, String endTime, boolean isTomorrow) {
                            // The selected date string is shown as a message. startTime, endTime
                            // and isTomorrow are not used here.
                            showMessage(date);
                        }

                        @Override
                        public void onCancel(f_2 dialog) {
                            showMessage("取消了");
                        }
                    })
                    .g();
        }
    }

    public void onMapLoaded() {
        LatLng startPoint = toLatLng(26.647661, 106.630153);
        LatLng endPoint = toLatLng(39.89491, 116.322056);

        searchDriveRoute(GeoUtils.toLatLonPoint(startPoint), GeoUtils.toLatLonPoint(endPoint));

        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(startPoint)
                .include(endPoint)
                .build();
        // The camera is fitted to both points with 250 px of padding, and startLocation is called
        // only after that move.
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250));
        startLocation();
    }

    /**
     * The map view id inside the car_order_detail_close layout.
     */
    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }


}
