/*
 * Shows one car-trip order on a map and lets a driver accept it. startDetail sends order type 2 to
 * another screen and otherwise opens this one with the order parcel and an optional dt_id. Once
 * the map loads, the parcelled order is bound at once, then refreshed from the server to draw the
 * start-to-end route and fit the camera. Accepting is a nested chain: submit click, car popup,
 * time dialog, a face check behind the camera permission, the accept request, and a trip lookup
 * that opens the next detail screen. Most interface methods forward to helper classes and pass
 * this activity as host.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AmapNaviType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.PermissionsAspect;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.PreviewActivity;
import com.dalvatro.ajin.ui.activity.car.order.popup.NavigationTypePopup;
import com.dalvatro.ajin.ui.activity.car.popup.SelecrCarPopup;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_1Activity;
import com.dalvatro.ajin.ui.popup.NavigationPopup;
import com.dalvatro.ajin.widget.IMView;

import app.map.AmapLauncher;
import app.map.BaiduMapLauncher;
import app.map.BottomSheetHelper;
import app.map.BottomSheetHost;
import app.map.MessageDialogHelper;
import app.map.MessageDialogHost;
import app.annotation.RequiresPermissions;
import app.map.MapActions;
import app.map.base.AmapBaseActivity;
import app.map.base.BaseActivity;
import app.bean.CarInfo;
import app.bean.TripOrderIdBean;
import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.api.request.ReceivingTripRequest;
import app.api.request.UserTripDetailRequest;
import app.map.GeoUtils;
import app.session.LoginSession;
import app.ui.handler.carorder.UserInfoBinder;
import app.ui.handler.carorder.UserOrderView;
import app.car.order.task.CarOrderDetailClickTask;
import app.timepicker.TimeDialogs;
import app.timepicker.TimeDialogs.CarTimeDialog;
import app.ui.dialog.DialogBuilder;
import app.navi.NaviLauncher;
import app.navi.NaviView;
import app.util.NumberUtils;
import d.l.b.f_2;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The four interfaces let this activity be passed as "this" to MessageDialogHelper,
 * BottomSheetHelper, UserInfoBinder, NaviLauncher and the map launchers, which then call back
 * through them.
 */
public class CarOrderDetail_1Activity extends AmapBaseActivity implements MessageDialogHost, BottomSheetHost, UserOrderView, NaviView {

    public CoordinatorLayout coordinatorLayout;

    public NestedScrollView scrollView;
    public RTextView submitButton;
    public LinearLayout userInfoDayLayout;
    public ViewStub kuaiSongStub;
    public ViewStub kuaiSongInfoStub;

    public IMView messageView;
    public ImageView telImage;
    public LinearLayout locationLayout;
    public RFrameLayout gpsLocationLayout;
    /**
     * Holds the parcelled entity once onMapLoaded runs and the server's copy after the detail
     * request succeeds. It is null before then, so a submit click that early only shows a message.
     */
    public UserXCBean orderBean;
    /**
     * Order type 2 goes to PackDriver_1Activity and any other type opens this screen. Both carry
     * the order as the "entity" extra, which onMapLoaded reads back with getParcelableExtra.
     * NEW_TASK is added only for a non-Activity context, because Android needs a task to start an
     * activity from outside one.
     */
    public static void startDetail(Context context, UserXCBean dataEntity) {

        if (dataEntity.getOrderType() == 2){
            Intent intent = new Intent(context, PackDriver_1Activity.class);
            intent.putExtra("entity",dataEntity);
            if (!( context instanceof Activity))intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        Intent intent = new Intent(context, CarOrderDetail_1Activity.class);
        intent.putExtra("entity",dataEntity);
        if (!( context instanceof Activity))intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
    /**
     * Same routing as the two-argument overload, plus the dt_id extra that getDtId returns and the
     * accept request sends. The other overload leaves dt_id absent.
     */
    public static void startDetail(Context context, UserXCBean dataEntity, String dt_id) {

        if (dataEntity.getOrderType() == 2){
            Intent intent = new Intent(context, PackDriver_1Activity.class);
            intent.putExtra("entity",dataEntity);
            if (!( context instanceof Activity))intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("dt_id",dt_id);
            context.startActivity(intent);

            return;
        }


        Intent intent = new Intent(context, CarOrderDetail_1Activity.class);
        intent.putExtra("entity",dataEntity);
        if (!( context instanceof Activity))intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dt_id",dt_id);
        context.startActivity(intent);
    }

    /**
     * getStringExtra gives null when the screen was opened through the overload without dt_id, and
     * that null is what setDtId receives on accept.
     */
    public String getDtId() {
        return getIntent().getStringExtra("dt_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.car_order_detail_activity;
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public void clearRoute() {
        NaviLauncher.exitNavi(this);
    }

    /**
     * This method and the other dialog methods forward to MessageDialogHelper with this activity
     * as host and pass the caller's activity and text along unchanged.
     */
    @Override
    public void showSuccess(Activity context) {
        MessageDialogHelper.showSuccess(this, context);
    }

    @Override
    public void showSuccessMessage(Activity context, CharSequence mText) {
        MessageDialogHelper.showSuccessMessage(this, context, mText);
    }

    @Override
    public void showConfirm(Activity context, String message, String two, DialogBuilder.DialogCallback twoBack) {
        MessageDialogHelper.showConfirm(this, context, message, two, twoBack);
    }

    /**
     * The map and navigation methods below forward to AmapLauncher, BaiduMapLauncher or
     * NaviLauncher with this activity first. onRouteClick is where navigateTo, showPoiNavi and
     * naviWithBaidu get their parsed coordinates.
     */
    @Override
    public void showMyLocation(Context activity) {
        AmapLauncher.openMyLocation(this, activity);
    }

    @Override
    public void showPoiNavi(Context activity, String endPoi, LatLng endPllist, AmapNaviType driver) {
        NaviLauncher.navigateToPoi(this, activity, endPoi, endPllist, driver);
    }

    @Override
    public void naviWithBaidu(Context activity, double endPoi, double endPllist) {
        BaiduMapLauncher.openBaiduNavi(this, activity, endPoi, endPllist);
    }

    @Override
    public void showWarning(Activity activity) {
        MessageDialogHelper.showWarning(this, activity);
    }

    @Override
    public void showWarningMessage(Activity activity, CharSequence msg) {
        MessageDialogHelper.showWarningMessage(this, activity, msg);
    }

    @Override
    public void setLocationButtonsVisible(boolean locationVisible, boolean gpsVisible) {
        NaviLauncher.bindLocationButtons(this, locationVisible, gpsVisible);
    }

    @Override
    public void refreshMap() {
        NaviLauncher.resetLocationButtons(this);
    }

    @Override
    public void showWaypointNavi(Context context, String poi1, LatLng poi2, String waypoint, LatLng waypointPos) {
        NaviLauncher.navigateWithWaypoints(this, context, poi1, poi2, waypoint, waypointPos);
    }

    @Override
    public boolean isAmapInstalled() {
        return AmapLauncher.checkAmapInstalled(this);
    }

    @Override
    public void showError(Activity context) {
        MessageDialogHelper.showError(this, context);
    }

    @Override
    public void showErrorMessage(Activity context, CharSequence mText) {
        MessageDialogHelper.showErrorMessage(this, context, mText);
    }

    @Override
    public void startDriveRoute(Context context) {
        NaviLauncher.startDriveRoute(this, context);
    }

    @Override
    public void planRoute(Context destActivity, double endPoi, double endPllist) {
        AmapLauncher.openRoutePlan(this, destActivity, endPoi, endPllist);
    }

    @Override
    public void bindViews(View... config) {
        BottomSheetHelper.bindHeightListeners(this, config);
    }

    @Override
    public void navigateTo(Context context, double lat, double lng) {
        AmapLauncher.openNavigation(this, context, lat, lng);
    }

    @Override
    public void routeWithBaidu(Context context, LatLng start, LatLng end) {
        BaiduMapLauncher.openBaiduRoute(this, context, start, end);
    }

    /**
     * getDriverView, getTripView, getMapContainer and getScrollView return fields set in initView,
     * so they return null if called before initView runs.
     */
    @Override
    public View getDriverView() {
        return userInfoDayLayout;
    }

    @Override
    public BaseActivity getActivityContext() {
        return getSelf();
    }

    @Override
    public View getTripView() {
        return userAddressLayout;
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public View getMapContainer() {
        return locationLayout;
    }

    @Override
    public void setPeekState(int state) {
        BottomSheetHelper.setBottomSheetState(this, state);
    }

    @Override
    public BottomSheetBehavior getBottomSheet() {
        return BottomSheetHelper.getBottomSheetBehavior(this);
    }

    @Override
    public NestedScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public View getMoreView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton){
            // orderBean is null until onMapLoaded reads the entity, and stays null if no entity
            // was passed, so the chain cannot start without an order.
            if (orderBean == null){
                showMessage("乘客参数不正确");
                return;
            }
            new SelecrCarPopup(getSelf(), new SelecrCarPopup.OnCarSelectListener() {
                @Override
                public void onCarSelected(CarInfo carInfo) {
                    // The selectable time is bounded by the order's earliest and latest times,
                    // read from orderBean as it stands when a car is picked.
                    new CarTimeDialog(getPassengerContext(CarOrderDetail_1Activity.this))
                            .hideSecond()
                            .setRange(orderBean.getEarliestTime(), orderBean.getLatestTime())

                            .setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                                @Override
                                public void onSubmit(f_2 dialog , String hour , String minute , String second , boolean isRight) {

                                    // The request is not sent here. It is wrapped in a listener
                                    // that runs only when the face check's onSuccess calls it, so
                                    // a refused permission or a cancelled check sends nothing.
                                    requestSecurityAuth(CarOrderDetail_1Activity.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ReceivingTripRequest receivingTripRequest = new ReceivingTripRequest();
                                            // EarliestTime is joined as hour, a space, minute, a
                                            // colon, second and ":00"; for example hour "X",
                                            // minute "14" and second "05" give "X 14:05:00".
                                            // isRight true sends isRelatives "2" and false sends
                                            // "1". The driver id comes from LoginSession and the
                                            // cart id from the selected car.
                                            ReceivingTripRequest setCartId = receivingTripRequest.setDtId(getDtId()).setUtId(orderBean.getUtId()).setEarliestTime(hour + " " + minute + ":" + second + ":00").setDriverId(LoginSession.getId()).setIsRelatives(isRight ? "2" : "1")
                                                    .setCartId(carInfo.getId());
                                            EasyHttp.g(getDriverContext(CarOrderDetail_1Activity.this))
                                                    .api(setCartId)
                                                    .request(new HttpCallback<ApiResponse<TripOrderIdBean>>(getRequestContext(CarOrderDetail_1Activity.this)) {
                                                        @Override
                                                        public void onSucceed(ApiResponse<TripOrderIdBean> result) {

                                                            // 跳转详情
                                                            showSuccessMessage(getAcceptContext(CarOrderDetail_1Activity.this), "已接单");
                                                            // The accept response carries only a tripOrderId, so
                                                            // a second request fetches the driver trip info, and
                                                            // its id opens CarOrderDetail_2Activity. This
                                                            // request has no onFail override.
                                                            EasyHttp.g(getTripContext(CarOrderDetail_1Activity.this))
                                                                    .api(new DriverTripInfoDetailRequest(result.getData().getTripOrderId()))
                                                                    .request(new HttpCallback<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
                                                                        @Override
                                                                        public void onSucceed(ApiResponse<Driver_getDriverTripInfoApiBean> infoApiBeanBaseResponse1) {
                                                                            CarOrderDetail_2Activity.start(getOrderContext(CarOrderDetail_1Activity.this),infoApiBeanBaseResponse1.getData().getId());
                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {
                                                            // super.onFail keeps the callback's default failure
                                                            // handling before the retry prompt is shown.
                                                            super.onFail(e);
                                                            showMessage("接单未成功，请重新尝试");
                                                        }
                                                    });
                                        }
                                    });

                                }

                                @Override
                                public void onCancel(f_2 dialog) {
                                    // Cancelling the time dialog ends the chain with a message,
                                    // and no request is sent.
                                    showMessage("取消了");
                                }

                                @Override
                                public void onConfirm(f_2 dialog , int year , int month , int day , int afterH) {

                                }
                            })
                            .g();
                }
            }).P();
        }
    }

    // Accessors used by the anonymous callbacks to reach the hosting activity
    public static BaseActivity getRequestContext(CarOrderDetail_1Activity self) {
        // Every one of these static accessors returns the same self.getSelf() value, so swapping
        // one for another at a call site changes nothing.
        return self.getSelf();
    }

    public static BaseActivity getBottomContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getRouteContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getEndContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getDestinationContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getAcceptContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getOrderContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getTripContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getDriverContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getPassengerContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getPopupContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static BaseActivity getStartContext(CarOrderDetail_1Activity self) {
        return self.getSelf();
    }

    public static double coordinateOf(CarOrderDetail_1Activity self, String value) {
        // Forwards to the private parseCoordinate, so it throws in the same cases that parser
        // does.
        return self.parseCoordinate(value);
    }

    // Camera permission advice woven around the security authentication step
    @RequiresPermissions(Manifest.permission.CAMERA)
    private void b(View.OnClickListener onClickListener) {
        try {
            // The join point records this activity as both this and target and the listener as its
            // only argument, against the static part built in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(checkJoinPoint, this, this, onClickListener);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The array order is activity, listener, join point, the same order as
            // previewSecurityAuth's parameters.
            Object[] args = {this, onClickListener, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CarOrderDetailClickTask(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // The RequiresPermissions annotation is read by reflection once and cached in the
            // static field. The lookup uses the name "b" and its OnClickListener parameter, so
            // renaming this method or changing its signature makes getDeclaredMethod throw
            // NoSuchMethodException, which the catch below rethrows.
            if (annotation == null) {
                annotation = CarOrderDetail_1Activity.class.getDeclaredMethod("b", View.OnClickListener.class)
                        .getAnnotation(RequiresPermissions.class);
                permissionAnnotation = annotation;
            }
            // PermissionsAspect gets the proceeding join point together with the annotation that
            // names the CAMERA permission.
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequiresPermissions) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged through sneakyThrow, because this
            // method declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public static void requestSecurityAuth(CarOrderDetail_1Activity order, View.OnClickListener onClickListener) {
        // The public entry used from the time dialog's onSubmit. It only forwards to b, where the
        // permission handling happens.
        order.b(onClickListener);
    }

    @Override
    public void bindCloseInfo(UserXCBean dataBean) {
        // UserInfoBinder does the view work for each UserOrderView bind method below, given this
        // activity, the order and any user info or cartype, which are passed through unchanged.
        UserInfoBinder.bindMoreMenu(this,dataBean);
    }

    @Override
    public void bindTrip(UserXCBean orderBeanX) {
        UserInfoBinder.bindTripInfo(this,orderBeanX);
    }
    /**
     * Set in initView from user_address_diy and returned by getTripView.
     */
    public FrameLayout userAddressLayout;

    @Override
    public void bindOrder(UserXCBean orderBeanX, UserInfoBean userInfo, String cartype) {
        UserInfoBinder.refreshOrder(this,orderBeanX,userInfo,cartype);
    }

    @Override
    public void bindPassenger(UserXCBean orderBeanX, UserInfoBean userInfo) {
        UserInfoBinder.bindOrderInfo(this,orderBeanX,userInfo);
    }

    @Override
    public void bindDriver(UserXCBean orderBeanX, UserInfoBean userInfo) {
        UserInfoBinder.bindDriverInfo(this,orderBeanX,userInfo);
    }

    @Override
    public void bindActions(UserXCBean orderBeanX, String cartype) {
        UserInfoBinder.bindActionButtons(this,orderBeanX,cartype);

    }

    @Override
    public void onMapLoaded() {
        // The map must be ready before this runs, because the success path draws on it and moves
        // its camera.
        orderBean = getIntent().getParcelableExtra("entity");
        // Without an entity nothing is bound or requested, and orderBean stays null.
        if (orderBean == null)return;
        // 绑定用户信息
        bindPassenger(orderBean, null);
        refreshMap();
        // 查询详情
        EasyHttp.g(getSelf())
                .api(new UserTripDetailRequest(orderBean.getUtId()))
                .request(new HttpCallback<ApiResponse<UserXCBean>>(this) {
                    @Override
                    public void onSucceed(ApiResponse<UserXCBean> userInfoBeanApiResponse) {
                        // From here orderBean is the server's copy, which the submit and
                        // navigation handlers then read.
                        orderBean = userInfoBeanApiResponse.getData();

                        // Coordinates arrive as strings. A missing or non-numeric value makes
                        // coordinateOf throw inside this callback, and then neither the route nor
                        // the camera step runs.
                        LatLng start = toLatLng(coordinateOf(CarOrderDetail_1Activity.this, orderBean.getStartLatitude()), coordinateOf(CarOrderDetail_1Activity.this, orderBean.getStartLongitude()));
                        LatLng endLatLng = toLatLng(coordinateOf(CarOrderDetail_1Activity.this, orderBean.getEndLatitude()), coordinateOf(CarOrderDetail_1Activity.this, orderBean.getEndLongitude()));

                        // 画线
                        drawRoute(GeoUtils.convertCoordinate(start), GeoUtils.convertCoordinate(endLatLng));


                        LatLngBounds bounds = new LatLngBounds.Builder().include(start).include(endLatLng).build();
                        // The camera fits both endpoints with 150 pixels of padding. If start and
                        // end are equal, the bounds collapse to that single point.
                        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
                    }
                });
    }

    private double parseCoordinate(String value) {
        // Double.valueOf turns "31.2" into 31.2, throws NullPointerException for null and
        // NumberFormatException for non-numeric text.
        return Double.valueOf(value);
    }

    @Override
    public void onGpsClick() {
        startLocation();
        // startLocation is called before the zoom to level 18, and the zoom goes through
        // MapActions with this activity as host.
        MapActions.zoomTo(this, 18);
    }

    @Override
    public void onRouteClick() {

        // Two levels of popups. The outer one picks start (onFirstSelected) or end
        // (onSecondSelected); the end branch is written first. The inner one picks navigateTo,
        // showPoiNavi in driver mode, or naviWithBaidu. Coordinates are parsed from orderBean with
        // NumberUtils.parseDouble on each choice, so they reflect the server copy once the detail
        // request has returned.
        new NavigationTypePopup(getSelf(), new NavigationTypePopup.NavigationListener() {
            @Override
            public void onSecondSelected() {
                // 跳转至终点
                new NavigationPopup(CarOrderDetail_1Activity.this.getContext(), new NavigationPopup.NavigationListener() {
                    @Override
                    public void onFirstSelected() {
                        navigateTo(getEndContext(CarOrderDetail_1Activity.this), NumberUtils.parseDouble(orderBean.getEndLatitude()), NumberUtils.parseDouble(orderBean.getEndLongitude()));
                    }

                    @Override
                    public void onSecondSelected() {
                        showPoiNavi(getRouteContext(CarOrderDetail_1Activity.this), "前往终点", GeoUtils.toLatLng(NumberUtils.parseDouble(orderBean.getEndLatitude()), NumberUtils.parseDouble(orderBean.getEndLongitude())), AmapNaviType.DRIVER);
                    }

                    @Override
                    public void onThirdSelected() {
                        naviWithBaidu(getDestinationContext(CarOrderDetail_1Activity.this), NumberUtils.parseDouble(orderBean.getEndLatitude()), NumberUtils.parseDouble(orderBean.getEndLongitude()));
                    }
                }).P();
            }

            @Override
            public void onFirstSelected() {

                // 跳转至起点
                new NavigationPopup(CarOrderDetail_1Activity.this.getContext(), new NavigationPopup.NavigationListener() {
                    @Override
                    public void onFirstSelected() {
                        navigateTo(getStartContext(CarOrderDetail_1Activity.this), NumberUtils.parseDouble(orderBean.getStartLatitude()), NumberUtils.parseDouble(orderBean.getStartLongitude()));
                    }

                    @Override
                    public void onSecondSelected() {
                        showPoiNavi(getPopupContext(CarOrderDetail_1Activity.this), "前往起点", GeoUtils.toLatLng(NumberUtils.parseDouble(orderBean.getStartLatitude()), NumberUtils.parseDouble(orderBean.getStartLongitude())), AmapNaviType.DRIVER);
                    }

                    @Override
                    public void onThirdSelected() {
                        naviWithBaidu(getBottomContext(CarOrderDetail_1Activity.this), NumberUtils.parseDouble(orderBean.getStartLatitude()), NumberUtils.parseDouble(orderBean.getStartLongitude()));
                    }
                }).P();
            }
        }).P();
    }

    @Override
    public void initView() {
        // Every view field stays null until this runs. initData and onClick dereference
        // submitButton, messageView and telImage.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);

        submitButton = (RTextView) findViewById(R.id.number_submit);
        userInfoDayLayout = (LinearLayout) findViewById(R.id.user_info_day);
        userAddressLayout = (FrameLayout) findViewById(R.id.user_address_diy);
        // The two ViewStubs are only looked up here. Nothing in this class inflates them.
        kuaiSongStub = (ViewStub) findViewById(R.id.view_stub_kuai_song);

        kuaiSongInfoStub = (ViewStub) findViewById(R.id.view_stub_kuai_song_info);

        messageView = (IMView) findViewById(R.id.user_5_iv_message);
        telImage = (ImageView) findViewById(R.id.user_4_iv_tel);
        locationLayout = (LinearLayout) findViewById(R.id.location_diy);
        gpsLocationLayout = (RFrameLayout) findViewById(R.id.location_gps);
    }

    @Override
    public void initData() {
        // Confirm state: registers the button so clicks reach onClick, where the submitButton check is made.
        setOnClickListener(submitButton);
        // The sheet is forced fully open, and then the submit button is labelled "confirm
        // travelling together".
        setPeekState(BottomSheetBehavior.STATE_EXPANDED);
        submitButton.setText("确认同行");
        // The message and phone views are hidden on this screen.
        messageView.setVisibility(View.GONE); telImage.setVisibility(View.GONE);
    }

    /**
     * Set in the static block after initJoinPoints, from the class's fully qualified name.
     */
    public static final String className;

    /**
     * Cache for the RequiresPermissions annotation that b looks up. It is null until the first
     * permission-checked call.
     */
    public static Annotation permissionAnnotation;

    /**
     * Assigned by initJoinPoints in the static block below. That block must stay after this
     * declaration, because static initializers run in source order and this "= null" would
     * otherwise overwrite the built join point.
     */
    public static JoinPoint.StaticPart checkJoinPoint = null;

    static {
        initJoinPoints();
        className = CarOrderDetail_1Activity.class.getName();
    }

    // Body of the security authentication step, run once the camera permission is granted
    public static final void previewSecurityAuth(CarOrderDetail_1Activity activity, View.OnClickListener listener, JoinPoint joinPoint) {
        // Reads orderBean.getUtId(), so it depends on onClick's null check having passed. The
        // callback object carries the listener, so a successful face check sends the accept
        // request and a cancelled one only shows a message.
        activity.showMessage("开始安全认证");
        PreviewActivity.start(activity.getSelf(), activity.orderBean.getUtId(), new CarOrderDetail_1Activity$PreviewCallback(activity, listener));
    }

    public static void initJoinPoints() {
        // Builds the static join point for a method-execution signature. The strings give
        // modifiers, method name, declaring type, parameter type, parameter name, exception types
        // and return type, in that order.
        Factory factory = new Factory("CarOrderDetail_1Activity.java", CarOrderDetail_1Activity.class);
        checkJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("2",
                        "checkRenlian",
                        "com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity",
                        "android.view.View$OnClickListener",
                        "click",
                        "",
                        "void"
                ),
                304
        );
    }

    /**
     * The cast targets an erased type parameter, so the original Throwable is thrown as is without
     * any checked-exception declaration. The RuntimeException return type exists only so callers
     * can write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
