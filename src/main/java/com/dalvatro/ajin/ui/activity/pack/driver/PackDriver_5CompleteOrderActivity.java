/*
 * Shows a finished parcel trip. It loads the trip detail for the id in the launching intent, fills
 * the pack panel, draws the start-to-end driving route and fits the map to it, and offers a
 * service-phone button. Compared with the delivery page, it calls neither showReceiverInfo nor any
 * polling or location start, and its contact root view is null. tripInfo is the only state shared
 * between the response handler and the map callback.
 */
package com.dalvatro.ajin.ui.activity.pack.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.car.action.AppCarActivity;

import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.map.GeoUtils;
import app.session.LoginSession;
import app.pack.order.detail.ContactInfoBinder;
import app.pack.order.detail.PackDetailView;
import app.pack.order.detail.PackInfoBinder;
import app.dateutil.DateUtil;
import d.e.a.d.t0;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class PackDriver_5CompleteOrderActivity extends AppCarActivity implements PackDetailView {

    /**
     * The trip id travels in the "trip_orders_id" extra, which getOrderId reads back. The new-task
     * flag is added only for non-Activity contexts.
     */
    public static void start(Context context, String tripOrdersId) {
        Intent intent = new Intent(context, PackDriver_5CompleteOrderActivity.class);
        intent.putExtra("trip_orders_id", tripOrdersId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public LinearLayout packInfoLayout;
    public RTextView closeOrderButton;

    /**
     * Set in bindTripResponse; onMapLoaded returns without acting while it is null.
     */
    public Driver_getDriverTripInfoApiBean tripInfo;

    @Override
    public View getRootView() {
        return packInfoLayout;
    }

    @Override
    public View getContactRootView() {
        return null;
    }

    @Override
    public String getOrderId() {
        return getIntent().getStringExtra("trip_orders_id");
    }

    @Override
    public void showTripInfo(Driver_getDriverTripInfoApiBean bean) {
        // no-op
    }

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

    // ─── Lifecycle & business logic ────────────────────────────

    @Override
    public void initData() {

        launchActivityFromOrder(PackDriver_5CompleteOrderActivity.class);

        // Requests the trip detail for the intent's id. The anonymous callback passes the response
        // to bindTripResponse.
        c_2.g(getSelf()).a(new DriverTripInfoDetailRequest(getOrderId())).a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
            @Override
            public void a(ApiResponse<Driver_getDriverTripInfoApiBean> data) {
                bindTripResponse(data);
            }
        });

        // closeOrderButton is dereferenced here, so initView has to run before initData. A click
        // passes the service telephone number held by LoginSession to t0.b.
        closeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t0.b(LoginSession.getServiceTel());
            }
        });

    }

    /**
     * Stores the trip and copies the pay price from the nested user trip onto it before filling
     * the pack panel. A response without data or a user trip throws at the first dereference.
     */
    private void bindTripResponse(ApiResponse<Driver_getDriverTripInfoApiBean> data) {

        tripInfo = data.getData();

        tripInfo.setPayPrice(data.getData().getUserTrip().getPayPrice());

        showPackInfo(data.getData().getUserTrip());
        // The map may have loaded before the trip arrived; the route is drawn now.
        onMapLoaded();

    }

    /**
     * Requests the driving route between the trip's start and end and fits the camera to both
     * points with 150 pixels of padding. For example, a start at 30.00,120.00 and an end at
     * 30.10,120.20 frame a box with exactly those corners. Unlike the delivery page, it does not
     * start location updates afterwards.
     */
    @Override
    public void onMapLoaded() {
        // Does nothing until the trip detail has arrived.
        if (tripInfo == null) return;

        LatLng fromLat = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));

        LatLng toLat = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));

        searchDriveRoute(GeoUtils.toLatLonPoint(fromLat), GeoUtils.toLatLonPoint(toLat));

        LatLngBounds latLngBounds = new LatLngBounds.Builder().include(fromLat).include(toLat).build();

        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 150));

    }


    @Override
    public int getLayoutId() {
        return R.layout.pack_driver_5_complete_order_layout;
    }

    @Override
    public void initView() {
        packInfoLayout = findViewById(R.id.pacK_info_view_diy);
        closeOrderButton = findViewById(R.id.user_12_tv_closeOrder);
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }


}
