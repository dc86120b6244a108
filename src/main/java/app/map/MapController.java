package app.map;

import android.app.Activity;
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
 * set as the drag, location, click, long-click, camera, touch and load listener.
 */
public interface MapController extends
        AMap.OnMarkerDragListener,
        AMap.OnMyLocationChangeListener,
        AMap.OnMapClickListener,
        AMap.OnMapLongClickListener,
        AMap.OnCameraChangeListener,
        AMap.OnMapTouchListener,
        AMap.OnMapLoadedListener {

    Activity getActivity();

    Activity getHostActivity();

    MapView getMapView();

    AMap getAMap();

    /**
     * Takes the host's saved state. Pair it with onSaveMapState, which writes into the outgoing
     * bundle.
     */
    void onCreateMap(Bundle savedInstanceState);

    void pauseMap();

    void resumeMap();

    void onSaveMapState(Bundle outState);

    void startLocation();

    void clearMarkers();

    void moveToLocation(double latitude, double longitude);

    void animateTo(LatLng target);

    void animateTo(LatLng target, float zoom);

    LatLng toLatLng(double latitude, double longitude);

    Marker addNamedMarker(String title, @DrawableRes int iconRes, LatLng location);

    Marker markerWithIcon(@DrawableRes int iconRes, Marker marker);

    void removeMarker(Marker marker);

    Polyline drawRoute(LatLng start, LatLng end);

    float measureMeters(LatLng start, LatLng end);

    void searchDriveRoute(LatLonPoint start, LatLonPoint end);

    void searchWalkRoute(LatLonPoint start, LatLonPoint end);

    void searchDistance(LatLonPoint start, LatLonPoint end, DistanceSearch.OnDistanceSearchListener listener);

    void regeocode(LatLonPoint point, RegeocodeCallback callback);

    void regeocodeAsync(LatLonPoint point, RegeocodeCallback callback);

    /**
     * Unlike regeocode, the caller supplies the GeocodeSearch that runs the lookup.
     */
    void geocodeAddress(String address, GeocodeSearch geocodeSearch, GeocodeCallback callback);

    /**
     * page selects which page of POI results to request, and the results go to the given listener.
     */
    void searchPoi(String city, String keyword, int page, PoiSearch.OnPoiSearchListener listener);

    int dpToPx(float dp);

    GeocodeSearch getGeocodeSearch();

    String formatAddress(RegeocodeAddress address);

    String poiAddress(PoiItem item);

    void setRouteListener(RouteSearch.OnRouteSearchListener listener);

    void setMapType(int mapType);

    float measureLineLength(LatLng start, LatLng end);

    /**
     * Each lookup gets its own callback instead of a shared listener, and code is passed through
     * with the result.
     */
    interface RegeocodeCallback {
        void onRegeocodeSearched(RegeocodeResult result, int code);
    }

    interface GeocodeCallback {
        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
