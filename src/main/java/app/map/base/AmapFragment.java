/*
 * Hosts an AMap MapView inside a BaseFragment and hands its map work to static helpers in
 * MapActions, passing itself as the MapController. onCreateView keeps the saved-state Bundle in
 * mapState. The m() override then finds the MapView by getMapViewId(), takes its AMap, lets
 * MapActions initialise it from mapState, and registers this fragment as the map's click,
 * long-click, camera, touch, marker-drag and load listener. Pause, resume, save and destroy are
 * forwarded to MapActions from the matching fragment lifecycle callbacks, and location fixes are
 * copied into LoginSession. The listener callbacks are empty so that subclasses override only the
 * ones they need.
 */
package app.map.base;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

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
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.RouteSearch;

import app.map.MapActions;
import app.map.MapController;
import app.session.LoginSession;

/**
 * Subclasses supply the MapView's layout id through getMapViewId(). A is the host activity type
 * that getHostActivity() returns.
 */
public abstract class AmapFragment<A extends BaseActivity> extends BaseFragment<A> implements MapController {

    public MapView mapView;
    public AMap map;
    /**
     * Set in initMap(). It stays null if the GeocodeSearch constructor throws AMapException, so
     * callers of getGeocodeSearch() must handle null.
     */
    public GeocodeSearch geocodeSearch;

    @Override
    public GeocodeSearch getGeocodeSearch() {
        return geocodeSearch;
    }

    @Override
    public A getHostActivity() {
        // Overrides the BaseFragment version, which goes through getAttachActivity(), with h().
        return h();
    }

    @Override
    public AMap getAMap() {
        return map;
    }


    @Override
    public void m() {
        // mapView must be assigned before getMap() is called, and map before initMap(). initMap()
        // reaches the map through getAMap(), which only returns this field, so calling it earlier
        // would dereference null.
        mapView = findViewById(getMapViewId());
        map = mapView.getMap();
        // The saved Bundle is applied before any listener is attached. On a first creation
        // mapState is null, and MapActions.initMap receives that null unchanged.
        onCreateMap(mapState);
        initMap();
    }

    public void initMap() {
        // Each registration passes this, so the map reports to the empty hook methods below, and a
        // subclass reacts by overriding a hook.
        getAMap().setOnMarkerDragListener(this);
        // A failure is only printed, so the listeners below are still registered even when no
        // geocoder could be built.
        try {
            geocodeSearch = new GeocodeSearch(h());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        getAMap().setOnMapClickListener(this);
        getAMap().setOnMapLongClickListener(this);
        getAMap().setOnCameraChangeListener(this);
        getAMap().setOnMapTouchListener(this);
        map.setOnMapLoadedListener(this);
    }


    // Saved state handed to the map view once the view is initialised
    public Bundle mapState;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that m() can pass it on to onCreateMap(). It is null when the fragment is
        // created for the first time.
        this.mapState = savedInstanceState;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Must resolve to a MapView in this fragment's layout, because m() calls getMap() on whatever
     * findViewById returns.
     */
    public abstract int getMapViewId();
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Map teardown runs after super.onDestroy().
        destroyMap();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A null location skips storing the coordinates; any loading dialog is closed on every
        // callback.
        if (location != null) {
            LoginSession.setLatitude(location.getLatitude());
            LoginSession.setLongitude(location.getLongitude());
        }
        dismissLoading();

    }
    @Override
    public void onPause() {
        super.onPause();

        // The map is paused only after the fragment's own pause handling has run.
        pauseMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counterpart of pauseMap() in onPause().
        resumeMap();

    }



    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The map state goes into the same Bundle the fragment saves. On re-creation that Bundle
        // comes back as savedInstanceState and is stored in mapState.
        onSaveMapState(bundle);
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    /**
     * Empty hooks that the map calls because initMap() registered this fragment. Subclasses
     * override only the ones they need.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }
    @Override
    public void onMarkerDrag(Marker arg0) {

    }

    @Override
    public void onMarkerDragEnd(Marker arg0) {

    }

    @Override
    public void onMarkerDragStart(Marker arg0) {

    }

    @Override
    public void resumeMap() {
        // From here to the end, each MapController method forwards to a MapActions static with
        // this as the first argument. The behaviour therefore lives in MapActions and is shared
        // with AmapTitleFragment.
        MapActions.resumeMap(this);

    }


    @Override
    public int dpToPx(float dp) {
        return MapActions.dp2px(this, dp);
    }


    @Override
    public LatLng toLatLng(double latitude, double longitude) {
        return MapActions.toLatLng(this, latitude, longitude);
    }


    @Override
    public Marker markerWithIcon(@DrawableRes int isFocus, Marker marker) {
        return MapActions.replaceCenterMarker(this, isFocus, marker);
    }


    @Override
    public Marker addNamedMarker(String name, @DrawableRes int icon, LatLng position) {
        return MapActions.addAnimatedMarker(this, name, icon, position);
    }

    @Override
    public Polyline drawRoute(LatLng start, LatLng dest) {
        return MapActions.addDottedLine(this, start, dest);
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
    public String poiAddress(PoiItem item) {
        return MapActions.logPoiItem(this, item);
    }

    @Override
    public String formatAddress(RegeocodeAddress regeocodeAddress) {
        return MapActions.logRegeocodeAddress(this, regeocodeAddress);
    }

    @Override
    public void onCreateMap(Bundle savedInstanceState) {
        // Called from m() with the Bundle that onCreateView kept.
        MapActions.initMap(this, savedInstanceState);

    }

    @Override
    public void animateTo(LatLng position) {
        MapActions.animateToPosition(this, position);
    }

    @Override
    public void animateTo(LatLng latLng, float zoom) {
        MapActions.animateToPositionWithZoom(this, latLng, zoom);

    }

    @Override
    public void jumpMarker(Marker centerMarker) {
        MapActions.jumpMarker(this, centerMarker);
    }

    @Override
    public void searchDriveRoute(LatLonPoint start, LatLonPoint dest) {
        MapActions.searchDriveRoute(this, start, dest);
    }

    @Override
    public void searchDistance(LatLonPoint start, LatLonPoint dest, DistanceSearch.OnDistanceSearchListener listener) {
        MapActions.calculateDistanceRoute(this, start, dest, listener);
    }

    @Override
    public void regeocode(LatLonPoint point, RegeocodeCallback callback) {
        // Goes to MapActions.searchRegeocode, while regeocodeAsync below uses
        // MapActions.requestRegeocode, so the two entry points take different paths.
        MapActions.searchRegeocode(this, point, callback);
    }

    @Override
    public void setRouteListener(RouteSearch.OnRouteSearchListener callback) {
        MapActions.setupRouteSearch(this, callback);
    }

    @Override
    public void geocodeAddress(String query, GeocodeSearch search, GeocodeCallback callback) {
        // The GeocodeSearch to use is passed in rather than taken from the geocodeSearch field, so
        // a caller may pass getGeocodeSearch() or one of its own.
        MapActions.searchGeocodeByName(this, query, search, callback);
    }

    @Override
    public void searchPoi(String query, String city, int mpage, PoiSearch.OnPoiSearchListener listener) {
        MapActions.searchPois(this, query, city, mpage, listener);

    }

    @Override
    public float calculateArea(LatLng latLng, LatLng latLngDown) {
        return MapActions.calculateArea(this, latLng, latLngDown);
    }

    @Override
    public Activity getMapActivity() {
        return MapActions.getActivity(this);
    }

    @Override
    public void addOffsetCircleMarkers(double latitude, double longitude) {
        MapActions.addOffsetCircleMarkers(this, latitude, longitude);
    }

    @Override
    public void onSaveMapState(Bundle map) {
        // Reached from onSaveInstanceState after the fragment's own state has been written.
        MapActions.saveMapState(this, map);

    }


    @Override
    public void addStartEndMarkers(LatLonPoint start, LatLonPoint dest) {
        MapActions.addStartEndMarkers(this, start, dest);

    }

    @Override
    public void regeocodeAsync(LatLonPoint point, RegeocodeCallback callback) {
        MapActions.requestRegeocode(this, point, callback);
    }

    @Override
    public float measureLineLength(LatLng start, LatLng dest) {
        return MapActions.calculateDistance(this, start, dest);
    }

    @Override
    public void zoomTo(int page) {
        // The int named page is passed to MapActions.zoomTo unchanged.
        MapActions.zoomTo(this, page);
    }

    @Override
    public void startLocation() {
        MapActions.setupMyLocation(this);
    }
}
