/*
 * Static helpers that drive a MapController's map: lifecycle forwarding, camera moves, markers and
 * lines, and asynchronous searches for routes, distance, POIs and geocoding. Search methods return
 * right away, and results arrive later through the listener or callback passed in, often wrapped
 * by the relay classes in this package. The map view needs onCreate through initMap before the
 * map-based helpers run, and destroyMap ends its life. Many helpers catch construction or drawing
 * errors, print the trace, and then return null or 0 or simply return instead of throwing.
 */
package app.map;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.AnimationSet;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.RouteSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.dalvatro.ajin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapActions {
    /**
     * The weak reference is read straight after it is made, so it only serves the null check. A
     * null context throws NullPointerException, and a context that is not an Activity fails the
     * cast with ClassCastException.
     */
    public static Activity getActivity(MapController mapController) {
        WeakReference reference = new WeakReference<>(mapController.getContext());
        if (reference.get() == null) {
            throw new NullPointerException("AmpsAction弱引用上下文异常");
        }
        return (Activity) reference.get();
    }

    /**
     * Forwards onDestroy to the map view and logs it; a null view is skipped.
     */
    public static void destroyMap(final MapController mapActions) {
        if (mapActions.getMapView() != null) {
            mapActions.getMapView().onDestroy();
            Log.i("zc", "销毁地图已执行"+mapActions.getMapView().toString());
        }
    }

    /**
     * pauseMap, resumeMap and saveMapState mirror the host's lifecycle calls onto the map view and
     * do nothing when the view is null.
     */
    public static void pauseMap(MapController mapController) {
        if (mapController.getMapView() != null) {
            mapController.getMapView().onPause();
        }
    }

    public static void resumeMap(MapController mapController) {
        if (mapController.getMapView() != null) {
            mapController.getMapView().onResume();
        }
    }

    /**
     * The location dot refreshes every 2000 ms with location type 1. The built-in location and
     * zoom buttons are hidden, and the controller itself receives each location change as the
     * listener.
     */
    public static void setupMyLocation(MapController mapController) {
        mapController.getAMap().getUiSettings();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L);
        mapController.getAMap().getUiSettings().setMyLocationButtonEnabled(false);
        mapController.getAMap().setMyLocationEnabled(true);
        // 定位一次，并将视角移动到地图中心点
        myLocationStyle.myLocationType(1);
        mapController.getAMap().setMyLocationStyle(myLocationStyle);
        mapController.getAMap().setOnMyLocationChangeListener(mapController);
        mapController.getAMap().getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * Draws a two-point dotted line, 10 px wide and opaque red. It returns null when either end is
     * null or adding the line throws, so callers must check the result.
     */
    public static Polyline addDottedLine(MapController mapController, LatLng latLng, LatLng latLng2) {
        if (latLng != null && latLng2 != null) {
            try {
                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(latLng);
                latLngs.add(latLng2);
                Polyline polyline = mapController.getAMap()
                        .addPolyline(new PolylineOptions().addAll(latLngs).width(10.0f).color(Color.argb(255, 255, 0, 0)));
                polyline.setDottedLine(true);
                return polyline;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.c("添加直线错出错拉！");
                return null;
            }
        }
        ToastUtils.c("纬度设置不正确");
        return null;
    }

    public static void saveMapState(MapController mapController, Bundle bundle) {
        if (mapController.getMapView() != null) {
            mapController.getMapView().onSaveInstanceState(bundle);
        }
    }

    /**
     * Asks for the distance from one origin to one destination with search type 1. The answer
     * arrives later on the given listener; if the DistanceSearch cannot be built, no request is
     * sent and the listener never hears back.
     */
    public static void calculateDistanceRoute(final MapController mapActions, final LatLonPoint latLonPoint, final LatLonPoint latLonPoint2, final DistanceSearch.OnDistanceSearchListener onDistanceSearchListener) {
        DistanceSearch distanceSearch = null;
        try {
            distanceSearch = new DistanceSearch(mapActions.getMapActivity());
        }  catch (Exception e) {
            e.printStackTrace();
            return;
        }
        distanceSearch.setDistanceSearchListener(onDistanceSearchListener);
        final DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        //设置起点的集合
        final List<LatLonPoint> origins = new ArrayList<LatLonPoint>();
        origins.add(latLonPoint);
        distanceQuery.setOrigins(origins);
        //设置目标点位
        distanceQuery.setDestination(latLonPoint2);
        //设置计算方式
        distanceQuery.setType(1);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * Any exception from AMapUtils.calculateArea is printed, and 0 is returned.
     */
    public static float calculateArea(MapController mapController,final LatLng latLng, final LatLng latLng2) {
        float f = 0.0f;
        try {
            f = AMapUtils.calculateArea(latLng, latLng2);
        } catch (Exception e) {
            e.printStackTrace();
            return f;
        }
        return f;
    }

    /**
     * Returns early, without registering the listener, if the RouteSearch constructor throws.
     */
    public static void setupRouteSearch(MapController mapController, RouteSearch.OnRouteSearchListener onRouteSearchListener) {
        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(mapController.getMapActivity());
        }  catch (Exception e) {
            e.printStackTrace();
            return;
        }
        routeSearch.setRouteSearchListener(onRouteSearchListener);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo();

        try {
            new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start and end markers go on the map first. A driving search then runs asynchronously with
     * mode 0 and no waypoints or avoid areas, and DriveRouteListener clears the map and draws the
     * first path when it returns.
     */
    public static void searchDriveRoute(MapController mapController ,LatLonPoint source, LatLonPoint dest) {
        addStartEndMarkers(mapController, source, dest);
        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(mapController.getMapActivity());
        }  catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Log.i("zc", "1------"+routeSearch.toString());
        routeSearch.setRouteSearchListener(new DriveRouteListener(mapController));
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(source, dest);
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }


    /**
     * Searches keyword str in city str2 with an empty category, 15 results per page, at page i2.
     * Results arrive on the listener; if building the query or the search throws, the method
     * returns and no callback fires.
     */
    public static void searchPois(MapController mapController, String str, final String str2, int i2, final PoiSearch.OnPoiSearchListener onPoiSearchListener) {
        Log.i("zc", str + "///" + str2+"页数"+i2);
        PoiSearch poiSearch = null;
        PoiSearch.Query query = null;
        try {
            query = new PoiSearch.Query(str, "", str2);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        query.setPageSize(15);
        query.setPageNum(i2);
        try {
            poiSearch = new PoiSearch(mapController.getMapActivity(), query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Logs each POI field for debugging and always returns an empty string. An exception, for
     * example from a null sub-POI list, stops the remaining logging and is printed.
     */
    public static String logPoiItem(MapController mapController, PoiItem poiItem) {
        try {
            Log.i("poiItemgetAdCode", ("" + poiItem.getAdCode()));
            Log.i("poiItemgetAdName", ("" + poiItem.getAdName()));
            Log.i("poiItemgetBusinessArea", ("" + poiItem.getBusinessArea()));
            Log.i("poiItemgetCityCode", ("" + poiItem.getCityCode()));
            Log.i("poiItemgetCityName()", ("" + poiItem.getCityName()));
            Log.i("poiItemgetDirection)", ("" + poiItem.getDirection()));
            Log.i("poiItemgetDistance()", ("" + poiItem.getDistance()));
            Log.i("poiItemgetEmail", ("" + poiItem.getEmail()));
            Log.i("poiItemgetEnter", ("" + poiItem.getEnter()));
            Log.i("poiItemgetExit", "" + poiItem.getExit());
            Log.i("poiItegetProvinceName", ("" + poiItem.getProvinceName()));
            Log.i("poiItegetSnippet", ("" + poiItem.getSnippet()));
            Log.i("poiItegetSubPois()", ("" + poiItem.getSubPois().size()));
            Log.i("poiItegetTitle", ("" + poiItem.getTitle()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Replaces the given marker with a new one at the camera target: the old one is destroyed, the
     * target is projected to screen pixels, and the new marker is pinned there by pixel so it
     * holds that screen spot as the map moves. Callers keep the return value to pass in next time.
     */
    public static Marker replaceCenterMarker(MapController mapController, int i2, Marker marker) {
        if (marker != null) {
            marker.destroy();
        }
        CameraPosition cameraPosition = mapController.getAMap().getCameraPosition();
        Point screenLocation = mapController.getAMap().getProjection().toScreenLocation(cameraPosition.target);
        Marker addMarker = mapController.getAMap().addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(i2)));
        addMarker.setPositionByPixels(screenLocation.x, screenLocation.y);
        return addMarker;
    }

    /**
     * Moves the marker toward a point 125 dp above it on screen over 600 ms. Because
     * EaseInOutInterpolator starts and ends at 0, the marker finishes where it began. A null
     * marker only logs an error.
     */
    public static void jumpMarker(MapController mapController, Marker marker) {
        if (marker != null) {
            LatLng position = marker.getPosition();
            Point point = mapController.getAMap().getProjection().toScreenLocation(position);
            // 向上偏移125dp作为跳起的最高点
            point.y -= mapController.dpToPx(125.0f);
            // Screen y grows downward, so the reduced y lies above the marker; it is mapped back
            // to map coordinates to serve as the animation target.
            LatLng target = mapController.getAMap().getProjection().fromScreenLocation(point);
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new EaseInOutInterpolator(mapController));
            animation.setDuration(600L);
            marker.setAnimation(animation);
            marker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * Rounds to the nearest pixel: with density 1.5, 125 dp gives 187.5 + 0.5 = 188 px.
     */
    public static int dp2px(MapController mapController, float dp) {
        return (int) (dp * mapController.getMapActivity().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * onCreate must reach the map view before its map is used. Then the zoom buttons are hidden
     * and the camera jumps, without animation, to zoom 16.
     */
    public static void initMap(MapController mapController ,Bundle bundle2) {
        mapController.getMapView().onCreate(bundle2);

        mapController.getMapView().getMap().getUiSettings().setZoomControlsEnabled(false);//隐藏原生控制按钮
        CameraUpdate zoomTo = CameraUpdateFactory.zoomTo(16f);
        mapController.getMapView().getMap().moveCamera(zoomTo);//改变地图缩放级别
    }

    /**
     * Straight-line distance in metres between the two points, not along roads.
     */
    public static float calculateDistance(MapController mapController, LatLng latLng, LatLng latLng2) {
        return AMapUtils.calculateLineDistance(latLng, latLng2);
    }

    /**
     * The distance argument is used directly as a zoom level and applied without animation.
     */
    public static void zoomTo(MapController mapController, int distance) {
        CameraUpdate changeZoom = CameraUpdateFactory.zoomTo(distance);
        mapController.getMapView().getMap().moveCamera(changeZoom);
    }

    /**
     * Adds the markers but keeps no reference to them, so they disappear only when the map is
     * cleared, as DriveRouteListener does.
     */
    public static void addStartEndMarkers(MapController mapController, LatLonPoint a, LatLonPoint b) {
        mapController.getAMap().addMarker(new MarkerOptions()
                .position(GeoUtils.convertToLatLng(a))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.amap_start)));
        mapController.getAMap().addMarker(new MarkerOptions()
                .position(GeoUtils.convertToLatLng(b))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.amap_end)));
    }

    /**
     * Animates to zoom 5 with a 30 degree tilt and bearing 0; animateToPositionWithZoom differs
     * only in taking the zoom level as an argument.
     */
    public static void animateToPosition(MapController mapController, LatLng latLng) {
        CameraUpdate animateCamera = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 5f, 30f, 0));
        mapController.getAMap().animateCamera(animateCamera);
    }

    public static void animateToPositionWithZoom(MapController mapController, LatLng latLng, float zoomTo) {
        CameraUpdate animateCamera = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomTo, 30f, 0));
        mapController.getAMap().animateCamera(animateCamera);
    }

    /**
     * Adds two markers at latLng. The first is a circle at z-index 1 that fades from alpha 0.5 to
     * 0 while scaling up to 3.5 times its size, every 2 s. The second is the main marker with icon
     * i2 and a title only when str is non-empty. Only the main marker is returned; on an exception
     * the method returns null, and the circle may already be on the map.
     */
    public static Marker addAnimatedMarker(MapController mapController, String str, int i2, LatLng latLng) {
        MarkerOptions markerOptions2;
        try {
            markerOptions2 = new MarkerOptions();
            markerOptions2.position(latLng);
            if (!TextUtils.isEmpty(str)) {
                markerOptions2.title(str);
            }
            markerOptions2.draggable(false);
            markerOptions2.icon(BitmapDescriptorFactory.fromResource(i2));
            markerOptions2.setFlat(false);
            Marker mLastMarker = mapController.getAMap().addMarker(new MarkerOptions().position(latLng).zIndex(1.0f).anchor(0.5f,0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_circle_64)));
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5F, 0.0F);
            alphaAnimation.setDuration(2000L);
            // A repeat count of -1 repeats the pulse without end, as does the scale animation
            // below.
            alphaAnimation.setRepeatCount(-1);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.5f, 1.0f, 3.5f);
            scaleAnimation.setDuration(2000L);
            scaleAnimation.setRepeatCount(-1);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            animationSet.setInterpolator(new LinearInterpolator());
            mLastMarker.setAnimation(animationSet);
            mLastMarker.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.c("添加标记出错拉！");
            return null;
        }
        // The main marker is added after the try block, from the options built above.
        return mapController.getAMap().addMarker(markerOptions2);
    }

    /**
     * Shifts the point 0.02 degrees in both latitude and longitude, so (30.00, 120.00) becomes
     * (29.98, 119.98). It then stacks two identical circle markers there at z-index 1 and 2.
     */
    public static void addOffsetCircleMarkers(MapController mapController, double d, double d2) {
        final double LATITUDE_OFFSET = 0.02;
        final double LONGITUDE_OFFSET = 0.02;

        LatLng adjustedLatLng = new LatLng(d - LATITUDE_OFFSET, d2 - LONGITUDE_OFFSET);

        final int MARKER_ICON_RESOURCE = R.drawable.marker_circle_64;
        final float ANCHOR_X = 0.5f;
        final float ANCHOR_Y = 0.5f;
        final float MARKER_ZINDEX = 1;

        mapController.getAMap().addMarker(new MarkerOptions().position(adjustedLatLng).zIndex(MARKER_ZINDEX).anchor(ANCHOR_X, ANCHOR_Y)
                .icon(BitmapDescriptorFactory.fromResource(MARKER_ICON_RESOURCE)));

        mapController.getAMap().addMarker(new MarkerOptions().position(adjustedLatLng).zIndex(MARKER_ZINDEX + 1).anchor(ANCHOR_X, ANCHOR_Y)
                .icon(BitmapDescriptorFactory.fromResource(MARKER_ICON_RESOURCE)));
    }


    public static LatLng toLatLng(MapController mapController ,double b, double l) {
        return new LatLng(b, l);
    }

    /**
     * Forward-geocodes the name with no city given, using the caller's search; GeocodeRelay hands
     * the result to the callback. Setting the listener replaces any listener already on that
     * search.
     */
    public static void searchGeocodeByName(MapController mapController ,String string,GeocodeSearch mGeocoderSearch, MapController.GeocodeCallback geocodeCallback) {
        ToastUtils.c(string);
        mGeocoderSearch.setOnGeocodeSearchListener(new GeocodeRelay(mapController,geocodeCallback));
        GeocodeQuery geocodeQuery = new GeocodeQuery(string, null);
        mGeocoderSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /**
     * Reuses the controller's shared GeocodeSearch and replaces its listener with a
     * RegeocodeRelay. It then asks for the address within 100 m of the point, in the autonavi
     * coordinate system.
     */
    public static void searchRegeocode(MapController mapController , LatLonPoint latLonPoint, MapController.RegeocodeCallback regeocodeCallback) {
        GeocodeSearch geocodeSearch = mapController.getGeocodeSearch();
        geocodeSearch.setOnGeocodeSearchListener(new RegeocodeRelay(mapController,regeocodeCallback));
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 100.0f, "autonavi");
        mapController.getGeocodeSearch().getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * Builds a fresh GeocodeSearch for each call, so the shared search's listener is left alone,
     * and searches within 200 m. If construction throws, no callback ever fires.
     */
    public static void requestRegeocode(MapController mapController, final LatLonPoint latLonPoint, final MapController.RegeocodeCallback geocodeCallback) {
        GeocodeSearch geocodeSearch = null;
        try {
            geocodeSearch = new GeocodeSearch(mapController.getMapActivity());
        }  catch (Exception e) {
            e.printStackTrace();
            return;
        }
        geocodeSearch.setOnGeocodeSearchListener(new RegeocodeCallbackRelay(mapController,geocodeCallback));
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200.0f, "autonavi"));
    }


    /**
     * Logs the reverse-geocoded fields for debugging and hands each POI to
     * mapController.poiAddress. Any exception, such as one from a null list, ends the logging
     * early. It always returns an empty string.
     */
    public static String logRegeocodeAddress(MapController mapController, RegeocodeAddress regeocodeAddress) {
        try {
            Log.i("ragetAdCode", regeocodeAddress.getAdCode());
            Log.i("ragetgetAoisList", ("" + regeocodeAddress.getAois().size()));
            Log.i("ragetgetBuilding", regeocodeAddress.getBuilding());
            Log.i("ragetgetBusinessAreas", ("" + regeocodeAddress.getBusinessAreas().size()));

            Iterator it = regeocodeAddress.getBusinessAreas().iterator();
            while (it.hasNext()) {
                Log.i("ragetgetBusinessAreas", ("" + ((BusinessArea) it.next()).getName()));
            }

            Log.i("ragetgetCity", regeocodeAddress.getCity());
            Log.i("ragetgetCityCode", ("" + regeocodeAddress.getCityCode()));
            Log.i("ragetgetCountry", ("" + regeocodeAddress.getCountry()));
            Log.i("ragetgetCountryCode", ("" + regeocodeAddress.getCountryCode()));
            Log.i("ragetgetCrossroads", ("" + regeocodeAddress.getCrossroads().size()));
            Log.i("ragetgetDistrict", ("" + regeocodeAddress.getDistrict()));
            Log.i("ragetgetFormatAddress", ("" + regeocodeAddress.getFormatAddress()));
            Log.i("ragetgetNeighborhood", ("" + regeocodeAddress.getNeighborhood()));
            Log.i("ragetgetPois", ("" + regeocodeAddress.getPois().size()));

            for (PoiItem poiItem : regeocodeAddress.getPois()) {
                mapController.poiAddress(poiItem);
            }

            Log.i("ragetgetProvince", ("" + regeocodeAddress.getProvince()));
            Log.i("ragetgetRoads", ("" + regeocodeAddress.getRoads()));
            Log.i("ragetgetStreetNumber", ("" + regeocodeAddress.getStreetNumber()));
            Log.i("ragetgetTowncode", ("" + regeocodeAddress.getTowncode()));
            Log.i("ragetgetTownship", ("" + regeocodeAddress.getTownship()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
