/*
 * Gives map screens a shared base activity that owns one AMap view and forwards its map operations
 * to static MapActions helpers, passing itself as the controller. In onCreate, when getMapLayoutId
 * is non-zero, it finds the MapView, lets MapActions initialise it with the saved state, takes the
 * AMap and its UiSettings, and then calls R0. R0 runs the AspectJ join point built in the static
 * block through PermissionsAspect, together with the location permission annotation. If the aspect
 * proceeds, LocationPermissionCall calls bindMapListeners, which registers this activity as the
 * map's listener and creates the GeocodeSearch. Resume, pause, save and destroy each run the
 * superclass step first and then forward to the matching MapActions call.
 */
package app.map.base;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.RouteSearch;
import com.dalvatro.ajin.aop.PermissionsAspect;
import com.dalvatro.ajin.widget.IMView;

import app.annotation.RequiresPermissions;
import app.map.MapActions;
import app.map.MapController;
import app.session.LoginSession;
import app.ui.handler.widget.IMViewBinder;
import app.ui.handler.widget.IMViewCallback;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class AmapBaseActivity extends BaseActivity implements MapController, IMViewCallback {
    /**
     * Static join point part shared by every instance. The static block sets it once, and R0 uses
     * it to build each join point.
     */
    public static JoinPoint.StaticPart joinPoint = null;
    public static Annotation requireMethodAnnotation;//缓存注解，避免反复查询
    /**
     * Set in onCreate only when getMapLayoutId returns non-zero. Otherwise it stays null, and so
     * do aMap and uiSettings.
     */
    public MapView mapView;
    public AMap aMap;
    /**
     * Released and cleared in onDestroy when set.
     */
    public Marker locationMarker;
    public UiSettings uiSettings;
    public MyLocationStyle locationStyle;
    /**
     * Stays null until bindMapListeners runs, and keeps its earlier value if the GeocodeSearch
     * constructor throws.
     */
    public GeocodeSearch geocodeSearch;

    static {
        // Runs once when the class loads, so joinPoint is ready before any instance calls R0.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // Builds the AspectJ static part for a method-execution join point from the signature
        // values given here. R0 pairs it with this instance on each call.
        Factory factory = new Factory("AppAmapsActivity.java", AmapBaseActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "iniMaps", "d.r.a.g.h", "", "", "", "void"), 106);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero layout id skips all map setup: mapView, aMap and uiSettings stay null and R0 is
        // never called, so neither the listeners nor geocodeSearch are set up.
        if(getMapLayoutId()!= 0){
            // super.onCreate has already run, so any layout it installs is in place for this
            // lookup.
            mapView = (MapView) findViewById(getMapLayoutId());
            // initMap hands the saved state to the MapView before getMap is read and before R0
            // runs.
            onCreateMap(savedInstanceState);
            aMap = getMapView().getMap();
            uiSettings = aMap.getUiSettings();
            // Runs last because bindMapListeners reads aMap, which is only set on the line above.
            R0();
        }
    }

    /**
     * 初始化默认地图
     */
    @RequiresPermissions("android.permission.ACCESS_FINE_LOCATION")
    public void R0(){
        try {
            // Pairs the static part with this activity, which serves as both the this object and
            // the target.
            JoinPoint point = Factory.makeJP(joinPoint, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] args = {this, point};
            // The closure's state holds this activity and the join point;
            // LocationPermissionCall.run hands both to bindMapListeners when the aspect proceeds.
            // The integer is passed to AspectJ as it stands.
            ProceedingJoinPoint proceedingPoint = new LocationPermissionCall(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = requireMethodAnnotation;
            // The lookup is made on AmapBaseActivity itself, so subclasses that override R0 still
            // get this declaration's annotation. Renaming R0 makes getDeclaredMethod throw
            // NoSuchMethodException, which leaves through rethrow.
            if (annotation == null) {
                // 按方法名 "R0" 反射读取权限注解
                annotation = AmapBaseActivity.class.getDeclaredMethod("R0").getAnnotation(RequiresPermissions.class);
                requireMethodAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (RequiresPermissions) annotation);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves R0 unchanged. The outer throw is never
            // reached, because rethrow itself throws.
            throw rethrow(thrown);
        }
    }

    /**
     * Reached through LocationPermissionCall with the activity as a parameter, so it writes
     * geocodeSearch through that reference. aMap must already be set by onCreate, or the first
     * line throws a NullPointerException.
     */
    public static final void bindMapListeners(AmapBaseActivity activity, JoinPoint point) {

        activity.aMap.setOnMarkerDragListener(activity);

        try {
            activity.geocodeSearch = new GeocodeSearch(activity);
        } catch (AMapException e) {
            // A failing GeocodeSearch constructor is only printed. geocodeSearch keeps its earlier
            // value, and the click, camera, touch and loaded listeners below are still registered.
            e.printStackTrace();
        }
        activity.aMap.setOnMapClickListener(activity);
        activity.aMap.setOnMapLongClickListener(activity);
        activity.aMap.setOnCameraChangeListener(activity);
        activity.aMap.setOnMapTouchListener(activity);
        activity.aMap.setOnMapLoadedListener(activity);

    }

    public AMap getMap2(){
        return aMap;
    }

    //获取地图控件ID 必须实现
    public abstract int getMapLayoutId();

    /**
     * 设置地图类型
     */
    @Override
    public void zoomTo(int type){
        MapActions.zoomTo(this, type);
    }

    /**
     * 开始定位
     */
    @Override
    public void startLocation(){
        MapActions.setupMyLocation(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed after super.onDestroy.
        destroyMap();
        // The marker is released only after the map teardown, and only if one was set.
        if (locationMarker!= null){
            locationMarker.destroy();
            locationMarker = null;
        }
    }

    @Override
    public void onMyLocationChange(Location location) {

        // A null fix is ignored and the last coordinates in LoginSession are kept. Otherwise
        // latitude and longitude are both taken from the same fix.
        if(location!= null){
            LoginSession.setLatitude(location.getLatitude());
            LoginSession.setLongitude(location.getLongitude());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
       onSaveMapState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The map resumes on every resume.
        resumeMap();
    }

    @Override
    public void onPause() {
        super.onPause();

        pauseMap();
    }

    /**
     * Empty defaults for the callbacks that bindMapListeners registers; subclasses override the
     * ones they use.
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
    public void onTouch(MotionEvent event) {

    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public GeocodeSearch getGeocodeSearch() {

        return geocodeSearch;
    }

    @Override
    public AMap getAMap() {
        return getMap2();
    }

    @Override
    public Activity getMapActivity() {
        // Returns this directly, while getActivity below is resolved through MapActions.
        return this;
    }


    @Override
    public void resumeMap() {
        MapActions.resumeMap(this);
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
    public Activity getActivity() {
        return MapActions.getActivity(this);
    }

    @Override
    public int dpToPx(float dp) {
        return MapActions.dp2px(this, dp);
    }

    @Override
    public LatLng toLatLng(double lat, double lng) {
        return MapActions.toLatLng(this, lat, lng);
    }

    @Override
    public Marker markerWithIcon( @DrawableRes int icon,Marker existing) {
        return MapActions.replaceCenterMarker(this, icon,existing);
    }

    @Override
    public Marker addNamedMarker(String title,  @DrawableRes int icon, LatLng position) {
        return MapActions.addAnimatedMarker(this,title,icon,position);
    }

    @Override
    public Polyline drawRoute(LatLng start, LatLng end) {
        return MapActions.addDottedLine(this,start,end);
    }

    @Override
    public void searchDistance(LatLonPoint start, LatLonPoint end, DistanceSearch.OnDistanceSearchListener listener) {
        MapActions.calculateDistanceRoute(this,start,end,listener);
    }

    @Override
    public void jumpMarker(Marker marker) {
        MapActions.jumpMarker(this,marker);
    }

    @Override
    public void addOffsetCircleMarkers(double lat, double lng) {
        MapActions.addOffsetCircleMarkers(this,lat,lng);
    }

    @Override
    public String poiAddress(PoiItem poiItem) {
       return MapActions.logPoiItem(this,poiItem);
    }

    @Override
    public String formatAddress(RegeocodeAddress regeocodeAddress) {
        return MapActions.logRegeocodeAddress(this,regeocodeAddress);
    }

    @Override
    public void onCreateMap(Bundle bundle) {
       MapActions.initMap(this,bundle);
    }

    @Override
    public void animateTo(LatLng latLng) {
        MapActions.animateToPosition(this,latLng);
    }

    @Override
    public void animateTo(LatLng latLng, float zoom) {
        MapActions.animateToPositionWithZoom(this,latLng,zoom);
    }

    @Override
    public void searchDriveRoute(LatLonPoint startPoint,LatLonPoint endPoint) {
      MapActions.searchDriveRoute(this,startPoint,endPoint);
    }

    @Override
    public void addStartEndMarkers(LatLonPoint startPoint,LatLonPoint endPoint) {
        MapActions.addStartEndMarkers(this,startPoint,endPoint);
    }

    @Override
    public void geocodeAddress(String name,GeocodeSearch geocodeSearch, GeocodeCallback callback) {
        MapActions.searchGeocodeByName(this,name,geocodeSearch, callback);
    }

    @Override
    public void regeocode(LatLonPoint point, RegeocodeCallback callback) {
        MapActions.searchRegeocode(this,point, callback);
    }

    @Override
    public void regeocodeAsync(LatLonPoint point, RegeocodeCallback callback) {
        MapActions.requestRegeocode(this,point,callback);
    }

    @Override
    public float measureLineLength(LatLng a, LatLng b) {
       return MapActions.calculateDistance(this,a,b);
    }

    @Override
    public float calculateArea(LatLng a, LatLng b) {
      return MapActions.calculateArea(this,a,b);
    }

    @Override
    public void setRouteListener(RouteSearch.OnRouteSearchListener listener) {
        MapActions.setupRouteSearch(this,listener);
    }

    @Override
    public void searchPoi(String query, String city, int offset, PoiSearch.OnPoiSearchListener listener) {
        MapActions.searchPois(this,query,city,offset,listener);
    }

    @Override
    public void setItemIcon(IMView item, int icon) {
        IMViewBinder.bindIcon(this,item,icon);
    }

    @Override
    public void setItemLink(IMView item, String id, boolean link, int customIcon) {
        IMViewBinder.bindClick(this,item,id,link,customIcon);
    }

    @Override
    public void onSaveMapState(Bundle b) {
        MapActions.saveMapState(this,b);
    }

    /**
     * The cast to the type variable is erased, so no cast check runs and the original throwable
     * propagates as it is. The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
