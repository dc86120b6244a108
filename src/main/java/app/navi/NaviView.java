package app.navi;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviType;

import app.map.AmapNavigation;
import app.map.BaiduMapNavigation;

public interface NaviView extends AmapNavigation, BaiduMapNavigation {
    void onGpsClick();
    void onRouteClick();
    void startDriveRoute(Context context);
    void showPoiNavi(Context context, String name, LatLng latLng, AmapNaviType naviType);
    void showWaypointNavi(Context context, String startName, LatLng startLatLng, String endName, LatLng endLatLng);
    void refreshMap();
    void clearRoute();
    /**
     * Both arguments hide when true; false, false shows both buttons.
     */
    void setLocationButtonsVisible(boolean hideGps, boolean hideRoute);
    /**
     * Must be non-null and hold both location buttons before they are bound.
     */
    View getMapContainer();
}
