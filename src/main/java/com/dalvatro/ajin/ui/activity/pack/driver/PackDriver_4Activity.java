/*
 * Shows a driver's active parcel trip. It loads the trip detail for the id carried in the
 * launching intent, fills the pack and receiver panels and the address line, and draws the
 * start-to-end driving route on the map. Shared state lives in tripInfo, which the map callback
 * and the button handlers read once the detail is bound. Buttons open a navigation choice, a
 * reusable arrival confirmation that leads to the code-entry page, and a service-phone action. The
 * remaining interface methods pass this activity to shared launcher and binder helpers.
 */
package com.dalvatro.ajin.ui.activity.pack.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AmapNaviType;
import com.blankj.utilcode.util.SpanUtils;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.car.action.AppCarActivity;
import com.dalvatro.ajin.ui.activity.main.popup.SumitShangChePopup;
import com.dalvatro.ajin.ui.activity.pack.driver.popup.CheckPackPopup;
import com.dalvatro.ajin.ui.popup.NavigationPopup;
import com.dalvatro.ajin.widget.IMView;

import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.map.AmapLauncher;
import app.map.BaiduMapLauncher;
import app.map.GeoUtils;
import app.session.LoginSession;
import app.pack.order.detail.ContactInfoBinder;
import app.pack.order.detail.PackDetailView;
import app.pack.order.detail.PackInfoBinder;
import app.navi.NaviLauncher;
import app.navi.NaviView;
import app.dateutil.DateUtil;
import d.e.a.d.t0;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class PackDriver_4Activity extends AppCarActivity implements PackDetailView, NaviView {

    /**
     * Opens this page for one trip. The id travels as the "trip_orders_id" extra, which initData
     * and getOrderId read back. The new-task flag is added only for non-Activity contexts, because
     * Android will not start an activity from such a context without it.
     */
    public static void start(Context context, String tripOrdersId) {
        Intent intent = new Intent(context, PackDriver_4Activity.class);
        intent.putExtra("trip_orders_id", tripOrdersId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public CoordinatorLayout coordinatorLayout;
    public NestedScrollView nestedScrollView;
    public ViewStub kuaiSongTagStub;
    public TextView titleView;
    public TextView startAddressView;
    public ImageView navigationButton;
    public LinearLayout userInfoLayout;
    public LinearLayout userXcButtonLayout;
    public LinearLayout packInfoLayout;
    public RTextView submitButton;
    public TextView orderDetailTitle;
    public RTextView closeOrderButton;

    /**
     * Created on the first submit tap and reused after that, so its title and button texts are set
     * only once.
     */
    public SumitShangChePopup sumitPopup;

    public IMView imView;

    /**
     * Null until bindTripResponse runs. The navigation and submit handlers and onMapLoaded all
     * return without acting while it is null.
     */
    public Driver_getDriverTripInfoApiBean tripInfo;

    public CheckPackPopup checkPackPopup;

    @Override
    public int getLayoutId() {
        return R.layout.pack_driver_4_layout;
    }

    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        kuaiSongTagStub = findViewById(R.id.view_stub_kuai_song_tag);
        titleView = findViewById(R.id.car_order_detail_0_title);
        startAddressView = findViewById(R.id.pack_driver_3_1_start_address);
        navigationButton = findViewById(R.id.location_daohang);
        userInfoLayout = findViewById(R.id.user_info_day);
        userXcButtonLayout = findViewById(R.id.user_xc_botton_diy);
        packInfoLayout = findViewById(R.id.pacK_info_view_diy);

        submitButton = findViewById(R.id.number_submit);
        orderDetailTitle = findViewById(R.id.car_order_detail_1_title);
        closeOrderButton = findViewById(R.id.user_12_tv_closeOrder);
        imView = findViewById(R.id.user_5_iv_message);
    }

    @Override
    public void initData() {

        setOnClickListener(navigationButton, submitButton, closeOrderButton);

        launchActivityFromOrder(PackDriver_4Activity.class);

        setOnClickListener(submitButton);

        submitButton.setText("到达送件点");

        // A ViewStub can be inflated only once, and a second call throws. This relies on initData
        // running once per instance.
        kuaiSongTagStub.inflate();

        String tripOrdersId = getIntent().getStringExtra("trip_orders_id");

        // Sends the detail request for this trip. The anonymous callback's a method receives the
        // response and hands it straight to bindTripResponse.
        c_2.g(getSelf()).a(new DriverTripInfoDetailRequest(tripOrdersId)).a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
            @Override
            public void a(ApiResponse<Driver_getDriverTripInfoApiBean> data) {
                bindTripResponse(data);
            }
        });
    }

    /**
     * Stores the trip and copies the pay price from the nested user trip onto the top-level bean.
     * It then hands the message view, trip id and IM number to setItemLink, and fills the pack,
     * receiver and address views. A response without data or a user trip throws at the first
     * dereference.
     */
    private void bindTripResponse(ApiResponse<Driver_getDriverTripInfoApiBean> data) {

        tripInfo = data.getData();

        tripInfo.setPayPrice(data.getData().getUserTrip().getPayPrice());

        setItemLink(imView, tripInfo.getId(), true, tripInfo.getImNum());

        showPackInfo(data.getData().getUserTrip());
        showReceiverInfo(data.getData().getUserTrip());

        // The view named for the start address is given the trip's full end address, which is the
        // point this stage's route and drive options lead to.
        startAddressView.setText(tripInfo.getUserTrip().getFullEndAddress());

        startPolling();
        // The map may have loaded before the trip arrived; the route is drawn now.
        onMapLoaded();

        // Builds the hint above the order detail from three text pieces, each followed by a color
        // value from resources. The middle piece uses the confirm text color and the other two use
        // black50.
        SpanUtils.a(orderDetailTitle)
                .a("完成订单需要")
                .g(ContextCompat.getColor(getSelf(), R.color.black50))
                .a("[收件码]")
                .g(ContextCompat.getColor(getSelf(), R.color.common_confirm_text_color))
                .a(",已通过短信发送给收件人")
                .g(ContextCompat.getColor(getSelf(), R.color.black50))
                .b();

    }

    /**
     * Converts the trip's start and end coordinates to map points and requests a driving route
     * between them. It fits the camera to both with 150 pixels of padding, then starts location
     * updates. For example, a start at 30.00,120.00 and an end at 30.10,120.20 give a bounds box
     * with exactly those two corners.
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

        startLocation();
    }

    @Override
    public void onMyLocationChange(Location location) {
        super.onMyLocationChange(location);
    }

    @Override
    public View getMapContainer() {
        return null;
    }


    /**
     * Dispatches by identity against the three buttons registered in initData; any other view is
     * ignored.
     */
    @Override
    public void onClick(View v) {

        if (v == navigationButton) {
            if (tripInfo == null) return;

            // The walk option targets the trip start with walking navigation. The drive and Baidu
            // options both target the trip end, through the AMap and Baidu launchers below.
            new NavigationPopup(getContext(), new NavigationPopup.NavigationCallback() {
                @Override
                public void onWalkToStart() {


                    showPoiNavi(getSelf(), "开往收件人地点", GeoUtils.toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()),DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude())), AmapNaviType.WALK);
                }


                @Override
                public void onDriveToEnd() {
                    navigateTo(getSelf(), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
                }

                @Override
                public void onBaiduToEnd() {
                    naviWithBaidu(getSelf(), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));
                }
            }).show();

        } else if (v == submitButton) {
            if (tripInfo == null) return;

            // The popup's confirm listener opens the code-entry page with this trip's id. The
            // title, empty content text and both button labels are set only here, on creation.
            if (sumitPopup == null) {
                sumitPopup = new SumitShangChePopup(getSelf(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PackDriver_4_inputActivity.start(getSelf(), tripInfo.getId());
                    }
                });

                sumitPopup.getTitleText().setText("快件确认送达？");
                sumitPopup.getContentText().setText("");
                sumitPopup.getYesButton().setText("确定送达");
                sumitPopup.getNoButton().setText("还未送达");
            }

            sumitPopup.show();

        } else if (v == closeOrderButton) {
            // Passes the service telephone number held by LoginSession to t0.b.
            t0.b(LoginSession.getServiceTel());
        }
    }


    @Override
    public void onGpsClick() {
    }

    @Override
    public void onRouteClick() {
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public void showTripInfo(Driver_getDriverTripInfoApiBean bean) {
        // The page title shows the server-supplied status text for the trip.
        titleView.setText(bean.getStatusTxt());
        bean.getStatus();
    }

    @Override
    public View getRootView() {
        return packInfoLayout;
    }

    @Override
    public void showSenderInfo(UserXCBean userXCBean) {
        ContactInfoBinder.bindSenderInfo(this, userXCBean);
    }

    @Override
    public void showReceiverInfo(UserXCBean userXCBean) {
        ContactInfoBinder.bindReceiverInfo(this, userXCBean);
    }

    @Override
    public View getContactRootView() {
        return userInfoLayout;
    }

    @Override
    public String getOrderId() {
        // Reads the same extra that start stores, so it is null if the page was launched without
        // it.
        return getIntent().getStringExtra("trip_orders_id");
    }

    @Override
    public void showPackInfo(UserXCBean userXCBean) {
        PackInfoBinder.bindPackInfo(this, userXCBean);
    }

    /**
     * Each navigation method from here down passes this activity and its own arguments to a static
     * helper in NaviLauncher, AmapLauncher or BaiduMapLauncher. Their behavior lives in those
     * helpers.
     */
    @Override
    public void clearRoute() {
        NaviLauncher.exitNavi(this);
    }

    @Override
    public void startDriveRoute(Context context) {
        NaviLauncher.startDriveRoute(this, context);
    }

    @Override
    public void navigateTo(Context context, double lat, double lng) {
        AmapLauncher.openNavigation(this, context, lat, lng);
    }

    @Override
    public void planRoute(Context context, double lat, double lng) {
        AmapLauncher.openRoutePlan(this, context, lat, lng);
    }

    @Override
    public void showPoiNavi(Context context, String keyword, LatLng latLng, AmapNaviType naviType) {
        NaviLauncher.navigateToPoi(this, context, keyword, latLng, naviType);
    }

    @Override
    public void showWaypointNavi(Context context, String startPoi, LatLng startLatLng, String endPoi, LatLng endLatLng) {
        NaviLauncher.navigateWithWaypoints(this, context, startPoi, startLatLng, endPoi, endLatLng);
    }

    @Override
    public void routeWithBaidu(Context context, LatLng startLatLng, LatLng endLatLng) {
        BaiduMapLauncher.openBaiduRoute(this, context, startLatLng, endLatLng);
    }

    @Override
    public void naviWithBaidu(Context context, double lat, double lng) {
        BaiduMapLauncher.openBaiduNavi(this, context, lat, lng);
    }

    @Override
    public void showMyLocation(Context context) {
        AmapLauncher.openMyLocation(this, context);
    }

    @Override
    public boolean isAmapInstalled() {
        return AmapLauncher.checkAmapInstalled(this);
    }

    @Override
    public void refreshMap() {
        NaviLauncher.resetLocationButtons(this);
    }

    @Override
    public void setLocationButtonsVisible(boolean visible, boolean hasContact) {
        NaviLauncher.bindLocationButtons(this, visible, hasContact);
    }
}
