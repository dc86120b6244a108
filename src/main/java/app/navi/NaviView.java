/*
 * Presenter contract for a map screen. Implementers supply the two click handlers and the map
 * container, and the default methods pass themselves to NaviLauncher to bind the buttons and to
 * open or close AMap navigation.
 */
package app.navi;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviType;

import app.map.AmapNavigation;
import app.map.BaiduMapNavigation;

/**
 * Also extends both map navigation interfaces, so an implementer must provide their members as
 * well.
 */
public interface NaviView extends AmapNavigation, BaiduMapNavigation {
    void onGpsClick();
    void onRouteClick();

    default void startDriveRoute(Context context) {
        NaviLauncher.startDriveRoute(this, context);
    }

    default void showPoiNavi(Context context, String name, LatLng latLng, AmapNaviType naviType) {
        NaviLauncher.navigateToPoi(this, context, name, latLng, naviType);
    }

    default void showWaypointNavi(Context context, String startName, LatLng startLatLng, String endName, LatLng endLatLng) {
        NaviLauncher.navigateWithWaypoints(this, context, startName, startLatLng, endName, endLatLng);
    }

    default void refreshMap() {
        NaviLauncher.resetLocationButtons(this);
    }

    default void clearRoute() {
        NaviLauncher.exitNavi(this);
    }

    /**
     * Despite the name, true hides a button and false leaves it as it is. A container without both
     * button ids fails inside the binding.
     */
    default void setLocationButtonsVisible(boolean hideGps, boolean hideRoute) {
        NaviLauncher.bindLocationButtons(this, hideGps, hideRoute);
    }

    View getMapContainer();
}
