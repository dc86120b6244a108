/*
 * Gathers the map screen's operations as default methods that each pass this to a static
 * MapActions method, so the logic sits in MapActions and an implementer supplies only getContext,
 * getMapView, getAMap, getGeocodeSearch and the inherited listener callbacks. Default names often
 * differ from their targets; for instance, formatAddress calls logRegeocodeAddress and
 * markerWithIcon calls replaceCenterMarker, so look up the MapActions name before changing one.
 * The two nested callback types are what regeocode, regeocodeAsync and geocodeAddress take.
 */
package app.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.RouteSearch;

/**
 * Map screen contract. It extends the map's own listener interfaces, so one implementation can be
 * set as the drag, location, click, long-click, camera, touch and load listener. The map actions
 * default to the MapActions helpers; an implementation gives the map, view, geocoder and host.
 */
public interface MapController extends
        AMap.OnMarkerDragListener,
        AMap.OnMyLocationChangeListener,
        AMap.OnMapClickListener,
        AMap.OnMapLongClickListener,
        AMap.OnCameraChangeListener,
        AMap.OnMapTouchListener,
        AMap.OnMapLoadedListener {

    /**
     * All three activity getters return MapActions.getActivity(this), so overriding one leaves the
     * other two unchanged.
     */
    default Activity getActivity() {
        return MapActions.getActivity(this);
    }

    default Activity getHostActivity() {
        return MapActions.getActivity(this);
    }

    /** The activity the map services (search, route) run in. */
    default Activity getMapActivity() {
        return MapActions.getActivity(this);
    }

    Context getContext();

    MapView getMapView();

    AMap getAMap();

    /**
     * savedInstanceState is null on a first creation and is passed through as it is.
     */
    default void onCreateMap(Bundle savedInstanceState) {
        MapActions.initMap(this, savedInstanceState);
    }

    default void pauseMap() {
        MapActions.pauseMap(this);
    }

    default void destroyMap() {
        MapActions.destroyMap(this);
    }

    default void onSaveMapState(Bundle outState) {
        MapActions.saveMapState(this, outState);
    }

    /**
     * A class that also implements LocationHost inherits that interface's abstract startLocation()
     * as well, and Java then requires it to override this method.
     */
    default void startLocation() {
        MapActions.setupMyLocation(this);
    }

    default void resumeMap() {
        MapActions.resumeMap(this);
    }

    default void addOffsetCircleMarkers(double latitude, double longitude) {
        MapActions.addOffsetCircleMarkers(this, latitude, longitude);
    }

    default void animateTo(LatLng target) {
        MapActions.animateToPosition(this, target);
    }

    default void animateTo(LatLng target, float zoom) {
        MapActions.animateToPositionWithZoom(this, target, zoom);
    }

    default LatLng toLatLng(double latitude, double longitude) {
        return MapActions.toLatLng(this, latitude, longitude);
    }

    /**
     * The returned Marker can be passed later to jumpMarker or markerWithIcon.
     */
    default Marker addNamedMarker(String title, @DrawableRes int iconRes, LatLng location) {
        return MapActions.addAnimatedMarker(this, title, iconRes, location);
    }

    default Marker markerWithIcon(@DrawableRes int iconRes, Marker marker) {
        return MapActions.replaceCenterMarker(this, iconRes, marker);
    }

    default void jumpMarker(Marker marker) {
        MapActions.jumpMarker(this, marker);
    }

    /**
     * drawRoute works on LatLng values through addDottedLine; the search methods below take
     * LatLonPoint instead.
     */
    default Polyline drawRoute(LatLng start, LatLng end) {
        return MapActions.addDottedLine(this, start, end);
    }

    /**
     * calculateArea and measureLineLength share a signature but call different MapActions methods,
     * calculateArea and calculateDistance.
     */
    default float calculateArea(LatLng start, LatLng end) {
        return MapActions.calculateArea(this, start, end);
    }

    default void addStartEndMarkers(LatLonPoint start, LatLonPoint end) {
        MapActions.addStartEndMarkers(this, start, end);
    }

    /**
     * LatLonPoint is the search library's point type; new LatLonPoint(latitude, longitude)
     * converts a map position.
     */
    default void searchDriveRoute(LatLonPoint start, LatLonPoint end) {
        MapActions.searchDriveRoute(this, start, end);
    }

    /**
     * searchDistance takes its listener per call; drive-route searches take none, and
     * setRouteListener hands a listener to MapActions.setupRouteSearch.
     */
    default void searchDistance(LatLonPoint start, LatLonPoint end, DistanceSearch.OnDistanceSearchListener listener) {
        MapActions.calculateDistanceRoute(this, start, end, listener);
    }

    /**
     * regeocode and regeocodeAsync take the same arguments but call different MapActions methods,
     * searchRegeocode and requestRegeocode.
     */
    default void regeocode(LatLonPoint point, RegeocodeCallback callback) {
        MapActions.searchRegeocode(this, point, callback);
    }

    default void regeocodeAsync(LatLonPoint point, RegeocodeCallback callback) {
        MapActions.requestRegeocode(this, point, callback);
    }

    /**
     * The caller supplies the GeocodeSearch here; getGeocodeSearch is the implementer's own
     * instance.
     */
    default void geocodeAddress(String address, GeocodeSearch geocodeSearch, GeocodeCallback callback) {
        MapActions.searchGeocodeByName(this, address, geocodeSearch, callback);
    }

    default void searchPoi(String keyword, String city, int page, PoiSearch.OnPoiSearchListener listener) {
        MapActions.searchPois(this, keyword, city, page, listener);
    }

    default int dpToPx(float dp) {
        return MapActions.dp2px(this, dp);
    }

    GeocodeSearch getGeocodeSearch();

    default String formatAddress(RegeocodeAddress address) {
        return MapActions.logRegeocodeAddress(this, address);
    }

    default String poiAddress(PoiItem item) {
        return MapActions.logPoiItem(this, item);
    }

    default void setRouteListener(RouteSearch.OnRouteSearchListener listener) {
        MapActions.setupRouteSearch(this, listener);
    }

    /**
     * The int, named mapType, is passed straight to MapActions.zoomTo.
     */
    default void zoomTo(int mapType) {
        MapActions.zoomTo(this, mapType);
    }

    default float measureLineLength(LatLng start, LatLng end) {
        return MapActions.calculateDistance(this, start, end);
    }

    /**
     * Both callbacks receive the search result and its int code.
     */
    interface RegeocodeCallback {
        void onRegeocodeSearched(RegeocodeResult result, int code);
    }

    interface GeocodeCallback {
        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
