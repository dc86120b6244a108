/*
 * Lets the user set the sender and receiver of a pack and saves them in the PackBean held by
 * PackBeanStore. initData shows any stored start name, phone and address. It then reverse-geocodes
 * the session's latitude and longitude and saves the result as a new start. Clicking the start or
 * end row opens PackAmpsSelectActivity, whose result updates the row text and is saved; a chosen
 * end also opens Pack_2InfoAddActivity. The setting bar fetches a config and opens its URL in
 * BrowserActivity. Most MapController methods forward to MapActions with this fragment, and the
 * map event callbacks at the end do nothing.
 */
package app.pack.location;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.RouteSearch;
import com.blankj.utilcode.util.SpanUtils;
import com.hjq.widget.layout.SettingBar;
import com.ruffian.library.widget.RLinearLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CommonAddressBean;
import com.dalvatro.ajin.ui.activity.BrowserActivity;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.pack.PackAmpsSelectActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_2InfoAddActivity;

import app.map.MapActions;
import app.map.MapController;
import app.map.base.BaseFragment;
import app.kv.pack.PackBean;
import app.kv.pack.PackBeanStore;
import app.api.request.ConfigRequest;
import app.api.model.ApiResponse;
import app.bean.JifenInfo;
import app.dateutil.DateUtil;
import app.session.LoginSession;
import app.map.GeoUtils;
import d.r.a.error.ToastException;

public class PackFragment extends BaseFragment<HomeActivity> implements MapController {

    public static PackFragment newInstance() {
        return new PackFragment();
    }
    /**
     * These view fields are bound in initView and are null until then, so initData, onClick and
     * the picker listeners depend on initView having run first.
     */
    public LinearLayout startDiyLayout;
    public TextView startAddressView;
    public RLinearLayout endDiyLayout;
    public AMapLocationClient locationClient;
    public TextView startInputView;
    public TextView endAddressView;

    @Override
    public int getLayoutId() {
        return R.layout.pack_fragment;
    }

    @Override
    public void initView() {
        startDiyLayout = findViewById(R.id.pack_fragment_1_ll_startDiy);
        startAddressView = findViewById(R.id.pack_fragment_2_tv_startAddress);
        endDiyLayout = findViewById(R.id.pack_fragment_3_ll_endDiy);
        startInputView = findViewById(R.id.pack_fragment_1_tv_startAddress_input);
        endAddressView = findViewById(R.id.pack_fragment_3_ll_endAddress);
        // The setting bar is bound here even though its field is declared further down. initData
        // registers it for clicks.
        jifenSettingBar = findViewById(R.id.pack_jifenshangheng);
    }
    @Override
    public void initData() {
        // Registers the three rows that onClick later tells apart by reference.
        setOnClickListener(startDiyLayout, jifenSettingBar, endDiyLayout);
        // The stored start name and phone are shown joined by one space, and only when a name is
        // stored. A stored phone with no name is not shown.
        if(!TextUtils.isEmpty(PackBeanStore.create().getStartName())) startInputView.setText(PackBeanStore.create().getStartName() + " " + PackBeanStore.create().getStartPhone());
        // The address label is rebuilt from storage only when a formatted address is stored.
        // Otherwise it keeps its current text until geocoding finishes.
        if(!TextUtils.isEmpty(PackBeanStore.create().getStartFormatAddress())) {
            SpanUtils.a(startAddressView).a((CharSequence) "从  ").a((CharSequence) PackBeanStore.create().getStartFormatAddress()).g(getResources().getColor(R.color.common_confirm_text_color)).a((CharSequence) "  发件").b();
        }
        // The outer catch covers any exception thrown while building the point from the session
        // coordinates or starting the search. The screen then keeps whatever start data it already
        // showed.
        try {
            // Reverse-geocode the current location to fill in the start address
            regeocodeAsync(new LatLonPoint(DateUtil.parseDouble(LoginSession.getLatitude()), DateUtil.parseDouble(LoginSession.getLongitude())), new RegeocodeCallback() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int i) {
                    try {
                        // The address bean is built from the geocoded address and the queried
                        // point. A ToastException anywhere in this try block is printed and stops
                        // the remaining steps, so the label and the stored start may stay
                        // unchanged.
                        CommonAddressBean commonAddressBean = GeoUtils.toAddressBean(result.getRegeocodeAddress(), result.getRegeocodeQuery().getPoint());
                        SpanUtils.a(startAddressView).a((CharSequence) "从  ").a((CharSequence) commonAddressBean.getFormatAddress()).g(getResources().getColor(R.color.common_confirm_text_color)).a((CharSequence) "  发件").b();
                        // This keeps the stored name and phone but saves a fresh bean, so any end
                        // address already stored is replaced each time initData runs.
                        updateStartAddress(PackFragment.this, commonAddressBean, PackBeanStore.create().getStartName(), PackBeanStore.create().getStartPhone());
                    } catch (ToastException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public SettingBar jifenSettingBar;

    @Override
    public void onClick(View view) {
        // Rows are matched by reference, so only the three views registered in initData reach a
        // branch, and any other click does nothing.
        if (view == startDiyLayout) {
            // The sender picker opens prefilled with the stored start name and phone. Its listener
            // receives the address bean, then the name, then the phone.
            PackAmpsSelectActivity.startWithDetails(getAttachActivity(), PackBeanStore.create().getStartName(), PackBeanStore.create().getStartPhone(), "确认发件信息", new PackAmpsSelectActivity.OnAddressListener() {
                @Override
                public void onAddressResult(CommonAddressBean LatLonPoint, String s, String item) {
                    // Unlike initData, this joins name and phone with two spaces.
                    startInputView.setText(s + "  " + item);
                    SpanUtils.a(startAddressView).a((CharSequence) "从  ")
                            .a((CharSequence) LatLonPoint.getFormatAddress())
                            .g(getResources().getColor(R.color.common_confirm_text_color))
                            .a((CharSequence) "  发件")
                            .b();
                    // This starts a new stored bean, so an end address picked earlier is dropped.
                    // An end only survives if it is chosen after the start.
                    updateStartAddress(PackFragment.this, LatLonPoint, s, item);
                }
            });
        } else if (view == endDiyLayout) {
            // The receiver picker opens with no name or phone prefilled.
            PackAmpsSelectActivity.startWithDetails(getAttachActivity(), null, null, "确认收件信息", new PackAmpsSelectActivity.OnAddressListener() {
                @Override
                public void onAddressResult(CommonAddressBean LatLonPoint, String s, String item) {
                    endAddressView.setText(s + "  " + item);
                    // The end is saved before Pack_2InfoAddActivity opens, so the stored bean
                    // already holds it when that screen starts.
                    updateEndAddress(PackFragment.this, LatLonPoint, s, item);
                    openActivity(Pack_2InfoAddActivity.class);
                }
            });
        }else if (view == jifenSettingBar){
            // The config response's data URL is opened in BrowserActivity. The callback is built
            // with null rather than an activity.
            ConfigRequest loginRequest = new ConfigRequest();
            d.l.d.o.h_2 mCentent = (d.l.d.o.h_2) d.l.d.c_2.g(getAttachActivity()).a(loginRequest);
            mCentent.a(new d.l.d.m.a_2<ApiResponse<JifenInfo>>(null) {
                @Override
                public void a(ApiResponse<JifenInfo> body) {
                    BrowserActivity.start(getAttachActivity(), body.getData().getUrl());
                }
            });
        }
    }

    /**
     * The picker and geocoding listeners call these static entry points, which forward to the
     * private save methods.
     */
    public static void updateStartAddress(PackFragment fragment, CommonAddressBean LatLonPoint, String s, String item) {
        fragment.saveStartAddress(LatLonPoint, s, item);
    }
    public static void updateEndAddress(PackFragment fragment, CommonAddressBean LatLonPoint, String s, String item) {
        fragment.saveEndAddress(LatLonPoint, s, item);
    }

    /**
     * Updates the end address on the stored pack.
     */
    private void saveEndAddress(CommonAddressBean latLonPoint, String s, String item) {
        // This merges into the bean from getPackBean, so start fields saved earlier are kept.
        // Coordinates are stored in string form.
        PackBean p = PackBeanStore.create().getPackBean();
        p.setEndFormatAddress(latLonPoint.getFormatAddress());
        p.setEndProvince(latLonPoint.getProvince());
        p.setEndCity(latLonPoint.getCity());
        p.setEndDistrict(latLonPoint.getDistrict());
        p.setEndLongitude(latLonPoint.getLongitude() + "");
        p.setEndLatitude(latLonPoint.getLatitude() + "");
        p.setEndName(s);
        p.setEndPhone(item);
        PackBeanStore.create().savePackBean(p);
    }
    /**
     * Stores a new pack holding only the start address.
     */
    private void saveStartAddress(CommonAddressBean latLonPoint, String s, String item) {
        // Because the bean is new, end fields written earlier by saveEndAddress are lost once this
        // is saved. Both initData and the sender picker reach this path.
        PackBean p = new PackBean();
        p.setStartFormatAddress(latLonPoint.getFormatAddress());
        p.setStartProvince(latLonPoint.getProvince());
        p.setStartCity(latLonPoint.getCity());
        p.setStartDistrict(latLonPoint.getDistrict());
        p.setStartLongitude(latLonPoint.getLongitude() + "");
        p.setStartLatitude(latLonPoint.getLatitude() + "");
        p.setStartName(s);
        p.setStartPhone(item);
        PackBeanStore.create().savePackBean(p);
    }

    public GeocodeSearch geocodeSearch;

    /**
     * The fragment's own geocoder, made on first use (null only if AMap can't make one).
     */
    @Override
    public GeocodeSearch getGeocodeSearch() {
        try {
            // A failed construction leaves the field null, so the next call tries again instead of
            // keeping the failure.
            if (geocodeSearch == null) {
                geocodeSearch = new GeocodeSearch(getContext());
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
        return geocodeSearch;
    }

    @Override
    public MapView getMapView() {
        return null;
    }

    public void onBoolean(boolean z) {
    }
    /**
     * The lifecycle hooks forward to MapActions, passing this fragment as the controller.
     */
    @Override
    public void onCreateMap(Bundle bundle) {
        MapActions.initMap(this, bundle);
    }
    @Override
    public void onSaveMapState(Bundle outState) {
        MapActions.saveMapState(this, outState);
    }
    @Override
    public void pauseMap() {
        MapActions.pauseMap(this);
    }
    @Override
    public void destroyMap() {
        MapActions.destroyMap(this);
    }
    @Override
    public void resumeMap() {
        MapActions.resumeMap(this);
    }
    @Override
    public AMap getAMap() {
        return null;
    }
    @Override
    public Activity getMapActivity() {
        return null;
    }
    @Override
    public HomeActivity getHostActivity() {
        // The cast throws ClassCastException if MapActions.getActivity returns an activity that is
        // not a HomeActivity.
        return (HomeActivity) MapActions.getActivity(this);
    }
    /**
     * From here down to formatAddress, every method is a one-line forward to a static MapActions
     * method, with this fragment as the first argument.
     */
    @Override
    public void zoomTo(int mapType) {
        MapActions.zoomTo(this, mapType);
    }

    @Override
    public LatLng toLatLng(double latitude, double longitude) {
        return MapActions.toLatLng(this, latitude, longitude);
    }

    @Override
    public Marker markerWithIcon(@DrawableRes int iconResId, Marker marker) {
        return MapActions.replaceCenterMarker(this, iconResId, marker);
    }
    @Override
    public int dpToPx(float dpValue) {
        return MapActions.dp2px(this, dpValue);
    }

    @Override
    public Marker addNamedMarker(String title, @DrawableRes int iconResId, LatLng position) {
        return MapActions.addAnimatedMarker(this, title, iconResId, position);
    }

    @Override
    public Polyline drawRoute(LatLng fromPoint, LatLng toPoint) {
        return MapActions.addDottedLine(this, fromPoint, toPoint);
    }

    @Override
    public void animateTo(LatLng latLng) {
        MapActions.animateToPosition(this, latLng);
    }
    @Override
    public void animateTo(LatLng latLng, float  zoom) {
        MapActions.animateToPositionWithZoom(this, latLng, zoom);
    }

    @Override
    public void jumpMarker(Marker marker) {
        MapActions.jumpMarker(this, marker);
    }

    @Override
    public float calculateArea(LatLng latlng0, LatLng latlng1) {
        return MapActions.calculateArea(this, latlng0, latlng1);
    }

    @Override
    public float measureLineLength(LatLng latlng0, LatLng latlng1) {
        return MapActions.calculateDistance(this, latlng0,  latlng1);
    }

    /**
     * regeocodeAsync and regeocode use different helpers, searchRegeocode and requestRegeocode.
     * initData uses the async one.
     */
    @Override
    public void regeocodeAsync(LatLonPoint latLonPoint, RegeocodeCallback callback) {
        MapActions.searchRegeocode(this, latLonPoint, callback);
    }
    @Override
    public void regeocode(LatLonPoint latLonPoint, RegeocodeCallback callback) {
        MapActions.requestRegeocode(this, latLonPoint, callback);
    }
    /**
     * This uses the GeocodeSearch passed in, not the field cached by getGeocodeSearch.
     */
    @Override
    public void geocodeAddress(String address, GeocodeSearch geocodeSearch, GeocodeCallback geocodeListener) {
        MapActions.searchGeocodeByName(this, address, geocodeSearch,  geocodeListener);
    }
    @Override
    public void searchDistance(LatLonPoint pointStart, LatLonPoint pointEnd, DistanceSearch.OnDistanceSearchListener distanceSearchListener) {
        MapActions.calculateDistanceRoute(this, pointStart, pointEnd, distanceSearchListener);
    }
    @Override
    public void addStartEndMarkers(LatLonPoint pointStart, LatLonPoint pointEnd) {
        MapActions.addStartEndMarkers(this, pointStart, pointEnd);
    }
    @Override
    public void searchDriveRoute(LatLonPoint pointStart, LatLonPoint pointEnd) {
        MapActions.searchDriveRoute(this, pointStart, pointEnd);
    }
    @Override
    public void addOffsetCircleMarkers(double latitude, double longitude) {
        MapActions.addOffsetCircleMarkers(this, latitude, longitude);
    }
    @Override
    public void setRouteListener(RouteSearch.OnRouteSearchListener routeListener) {
        MapActions.setupRouteSearch(this, routeListener);
    }
    @Override
    public void startLocation() {
        MapActions.setupMyLocation(this);
    }
    @Override
    public void searchPoi(String keyWord, String city, int radius, PoiSearch.OnPoiSearchListener poiSearchListener) {
        MapActions.searchPois(this, keyWord, city, radius, poiSearchListener);
    }
    /**
     * poiAddress and formatAddress return the strings built by MapActions.logPoiItem and
     * logRegeocodeAddress.
     */
    @Override
    public String poiAddress(PoiItem poiItem) {
        return MapActions.logPoiItem(this, poiItem);
    }

    @Override
    public String formatAddress(RegeocodeAddress regeocodeAddress) {
        return MapActions.logRegeocodeAddress(this, regeocodeAddress);
    }

    /**
     * The map event callbacks from here to the end have empty bodies, so location, camera, click,
     * marker and touch events cause no action on this screen.
     */
    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }
}
