/*
 * Shows a finished trip together with its review. initData takes the order id from the "id" extra
 * that start put in the intent, expands the bottom sheet and calls loadTripInfo. The callback of
 * loadTripInfo stores the response data in tripInfo, links the message view, shows the driver
 * profile, draws the route and fills the rating bar and review text through a PinJiaPopup that is
 * built only once. That popup's result listener calls loadTripInfo again, so the screen reloads
 * after each review result. Taps on the review layout or the rating bar refill the review fields
 * and then call the popup's P method.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.main.popup.PinJiaPopup;
import com.dalvatro.ajin.widget.IMView;

import app.map.BottomSheetHost;
import app.api.request.UserTripInfoRequest;
import app.api.model.ApiResponse;
import app.map.GeoUtils;
import app.ui.handler.widget.IMViewCallback;
import app.driver.spread.TripOrderBaseActivity;
import app.driver.spread.action.DriverView;
import app.dateutil.DateUtil;

import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 * 完成订单
 */
public class Client_7FinishOrderActivity extends TripOrderBaseActivity implements BottomSheetHost, DriverView, IMViewCallback {

    public static final String TAG = "com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_3Activity";

    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;

    public LinearLayout reviewLayout;
    public TextView reviewDetailView;
    public RatingBar ratingBar;
    public LinearLayout userInfoLayout;
    public ImageView userLogoView;
    public RTextView userNameView;
    public TextView userPhoneView, peopleNumView;
    public ImageView telView;


    public LinearLayout moreLayout;
    public RTextView moreMsgView, moreSafeView, moreButtonView;

    public IMView messageView;

    /**
     * Set from the intent in initData before loadTripInfo reads it. getOrderId returns it, and it
     * stays null if the extra is missing.
     */
    public String orderId;
    /**
     * Null until the first callback in loadTripInfo. showRouteOnMap returns early while it is
     * null, and onClick passes it to fillReview unchecked.
     */
    public User_getUserTripInfoApiBean tripInfo;
    /**
     * Built lazily in the first response callback. Clicks that come before it exists do nothing,
     * because both onClick branches check it for null.
     */
    public PinJiaPopup pinJiaPopup;


    /**
     * Stores the order id under "id", the key initData reads. Starting an activity from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context self, String orderId) {
        final Intent intent = new Intent(self, Client_7FinishOrderActivity.class);
        intent.putExtra("id", orderId);
        if (!(self instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        self.startActivity(intent);
    }

    @Override
    public void initData() {
        finishActivity(Client_7FinishOrderActivity.class);

        // reviewDetailView is registered here, but onClick only acts on reviewLayout and
        // ratingBar, so taps on the detail text do nothing.
        setOnClickListener(reviewLayout, reviewDetailView, ratingBar);
        orderId = getIntent().getStringExtra("id");
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        loadTripInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.client_7;
    }


    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);


        userNameView = findViewById(R.id.user_0_tv_name);
        moreMsgView = findViewById(R.id.user_more_msg);
        moreSafeView = findViewById(R.id.user_more_safe);
        reviewDetailView = findViewById(R.id.pingjia_0_tv_detail);
        reviewLayout = findViewById(R.id.client7_1_pin_jiaDiy);
        ratingBar = findViewById(R.id.client7_1_rabar);


        userInfoLayout = findViewById(R.id.user_info_day);
        userLogoView = findViewById(R.id.user_1_iv_logo);
        userNameView = findViewById(R.id.user_0_tv_name);
        userPhoneView = findViewById(R.id.user_2_tv_phone);
        peopleNumView = findViewById(R.id.user_3_tv_peoplNum);
        telView = findViewById(R.id.user_4_iv_tel);
        messageView = findViewById(R.id.user_5_iv_message);

        moreLayout = findViewById(R.id.user_xc_more_diy);
        moreMsgView = findViewById(R.id.user_more_msg);
        moreSafeView = findViewById(R.id.user_more_safe);
        moreButtonView = findViewById(R.id.user_more_button);

    }


    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Each call builds a fresh UserTripInfoRequest from the current orderId. The callback
     * overwrites tripInfo, so a reload from the popup replaces the shown data.
     */
    private void loadTripInfo() {
        c_2.g(getSelf()).a(new UserTripInfoRequest(orderId)).a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>(this) {
                    @Override
                    public void a(ApiResponse<User_getUserTripInfoApiBean> bean) {
                        tripInfo = bean.getData();
                        setItemLink(messageView, tripInfo.getId(), false, tripInfo.getImNum());
                        showDriverProfile(bean.getData().getDriverInfo());
                        // Has to follow the tripInfo assignment above, because showRouteOnMap
                        // returns early while tripInfo is null.
                        showRouteOnMap();

                        // Only the first response creates the popup, so later reloads reuse it and
                        // its listener. The listener reloads whatever the cancel flag is.
                        if (pinJiaPopup == null) {
                            pinJiaPopup = new PinJiaPopup(getSelf(), tripInfo.getId(), new PinJiaPopup.PinJiaResultListener() {
                                @Override
                                public void onResult(boolean cancel) {
                                    loadTripInfo();
                                }
                            });
                        }
                        if (pinJiaPopup != null) {
                            // Runs on every load, so a reload started by the popup brings the
                            // updated review back into ratingBar and reviewDetailView.
                            pinJiaPopup.fillReview(tripInfo, ratingBar, reviewDetailView);
                        }
                    }
                }
        );
    }

    /**
     * The user trip holds its coordinates as strings, which DateUtil.parseDouble parses. The route
     * search and the camera bounds use the same two points.
     */
    public void showRouteOnMap() {
        if (tripInfo == null) return;
        LatLng startPoint = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng endPoint = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));

        searchDriveRoute(GeoUtils.toLatLonPoint(startPoint), GeoUtils.toLatLonPoint(endPoint));

        // The bounds form the smallest box that holds both ends. newLatLngBounds then fits that
        // box into the map with 150 px of padding on each side.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(startPoint)
                .include(endPoint)
                .build();
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
    }


    @Override
    public NestedScrollView getScrollView() {
        return nestedScrollView;
    }

    @Override
    public void onClick(View view) {
        // Both branches do the same thing: refresh the review fields from tripInfo, then call P on
        // the popup.
        if (view.equals(reviewLayout)) {
            if (pinJiaPopup != null) {
                pinJiaPopup.fillReview(tripInfo, ratingBar, reviewDetailView);
                pinJiaPopup.P();
            }
        } else if (view.equals(ratingBar)) {
            if (pinJiaPopup != null) {
                pinJiaPopup.fillReview(tripInfo, ratingBar, reviewDetailView);
                pinJiaPopup.P();
            }
        }
    }


    @Override
    public View getMoreView2() {
        return null;
    }

    /**
     * This is the only view override here that returns a view. getMoreView2 and getOrderView
     * return null.
     */
    @Override
    public View getProfileView() {
        return userInfoLayout;
    }

    @Override
    public View getOrderView() {
        return null;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    /**
     * Left empty, because this screen handles loaded data in the callback of loadTripInfo.
     */
    @Override
    public void onTripInfoLoaded(User_getUserTripInfoApiBean bean) {}

    /**
     * Returns a zero-length array rather than null.
     */
    @Override
    public DriverView.MenuItem[] getMoreItems() {
        return new DriverView.MenuItem[0];
    }

}
