/*
 * Shows one driver's trip on a map and lets the passenger invite that driver to their own trip.
 * open() passes the driver as the Parcelable "entity" extra and the passenger's trip id as
 * "ut_id". initData reads the driver, binds the submit button and fills the sheet, and onMapLoaded
 * draws the driver's route and fits the camera to it. Tapping submit sends the ut id together with
 * the driver's dt id, then shows the server's message and recolors the button. The view getters
 * hand the map base class this screen's scroll view and layouts.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;

import app.map.BottomSheetHost;
import app.map.base.AmapBaseActivity;
import app.api.request.InvitationDriverRequest;
import app.api.model.ApiResponse;
import app.map.GeoUtils;
import app.driver.spread.action.ActivityLauncher;
import app.driver.spread.action.DriverView;
import app.dateutil.DateUtil;
import d.l.d.c_2;

// 邀请司机

public class Client_4YaoqingActivity extends AmapBaseActivity implements BottomSheetHost, ActivityLauncher, DriverView {

    public static final String ORDER_DETAIL_CLASS = "com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_3Activity";

    public RTextView submitButton;

    public FrameLayout addressLayout;
    public LinearLayout infoLayout;
    public ImageView avatarView;
    public NestedScrollView scrollView;
    public DriverXCBean driverBean;

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.client_4yaoqing_activity;
    }

    /**
     * Read from the intent on each call, so it returns null when the "ut_id" extra was not set.
     */
    public String getUtId() {
        return getIntent().getStringExtra("ut_id");
    }

    /**
     * Both extras set here are read back by getDriverBean and getUtId; a non-Activity context
     * needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void open(Context context, DriverXCBean task, String utId) {
        Intent starter = new Intent(context, Client_4YaoqingActivity.class);
        starter.putExtra("entity", task);
        starter.putExtra("ut_id", utId);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    public static RTextView getSubmitButton(Client_4YaoqingActivity activity) {
        return activity.submitButton;
    }

    @Override
    public void initView() {
        scrollView = findViewById(R.id.nestedScrollView);
        submitButton = findViewById(R.id.number_submit);

        infoLayout = findViewById(R.id.user_info_day);
        addressLayout = findViewById(R.id.user_address_diy);
    }


    @Override
    public void initData() {
        driverBean = getDriverBean();
        // With no driver extra, setup stops here: no click listener is bound, no driver info is
        // shown, and onMapLoaded also returns early.
        if (driverBean == null) {
            return;
        }

        finishActivity(getClass());

        setOnClickListener(submitButton);

        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        submitButton.setText("请他接我");

        showDriverInfo(driverBean);
    }

    private DriverXCBean getDriverBean() {
        return (DriverXCBean) getIntent().getParcelableExtra("entity");
    }

    @Override
    public void onClick(View v) {
        // driverBean is non-null here, because the listener is bound only after initData's null
        // check.
        if (v == submitButton) {
            c_2.g(getSelf())
                    .a(new InvitationDriverRequest(getUtId(),
                            driverBean.getDtId()))
                    .a(new d.l.d.m.a_2<ApiResponse<Void>>(this) {

                        @Override
                        public void a(ApiResponse<Void> response) {
                            // Shows the response's message and sets the button background to the
                            // black5 color.
                            showMessage(response.getMessage());
                            submitButton.setBackgroundColor(getResources().getColor(R.color.black5));
                        }
                    });
        }
    }

    @Override
    public void onMapLoaded() {
        // Coordinates arrive as strings and are parsed here. Nothing is drawn when driverBean
        // is unset, which happens when the extra was absent.
        if (driverBean == null) {
            return;
        }
        LatLng startLatLng = GeoUtils.createLatLng(DateUtil.parseDouble(driverBean.getStartLatitude()), DateUtil.parseDouble(driverBean.getStartLongitude()));
        LatLng endLatLng = GeoUtils.createLatLng(DateUtil.parseDouble(driverBean.getEndLatitude()), DateUtil.parseDouble(driverBean.getEndLongitude()));

        // The route is drawn from converted coordinates, while the camera bounds below are built
        // from the parsed ones.
        drawRoute(
                GeoUtils.convertCoordinate(startLatLng),
                GeoUtils.convertCoordinate(endLatLng));

        // 调整地图，将路线在地图上完全显示
        com.amap.api.maps.model.LatLngBounds bounds = new com.amap.api.maps.model.LatLngBounds.Builder()
                .include(startLatLng)
                .include(endLatLng)
                .build();
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150)); // 150是像素边距
    }

    @Override
    public View getProfileView() {
        return infoLayout;
    }

    @Override
    public View getOrderView() {
        return addressLayout;
    }

    /**
     * This screen adds no extra view or menu items, so it returns null and an empty array.
     */
    @Override
    public View getMoreView2() {
        return null;
    }

    @Override
    public DriverView.MenuItem[] getMoreItems() {
        return new DriverView.MenuItem[0];
    }

    @Override
    public NestedScrollView getScrollView() {
        return scrollView;
    }

}
