/*
 * Static helpers behind the default methods of NaviView. One helper wires the GPS and route
 * buttons inside the presenter's map container to listeners that call back into the presenter. The
 * others build AmapNaviParams and open or close the AMap navigation page through its singleton.
 * The button helper needs getMapContainer to return a view holding both button ids. Binding again
 * replaces the earlier listeners rather than adding to them, because setOnClickListener keeps only
 * one.
 */
package app.navi;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.ruffian.library.widget.RFrameLayout;
import com.dalvatro.ajin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航工具类：绑定定位样式控件的点击事件，并启动高德导航页面。
 */
public final class NaviLauncher {

    /**
     * 绑定地图控件（GPS、导航图标）的点击回调，并可控制显隐。
     */
    public static void bindLocationButtons(NaviView presenter,
                                           boolean hideGps,
                                           boolean hideRoute) {
        // Fails fast with a message when no container is set, before any findViewById lookup runs.
        if (presenter.getMapContainer() == null) {
            throw new NullPointerException("未设置定位样式控件");
        }
        // The lookup is cast to RFrameLayout, so a view of another type with this id throws
        // ClassCastException. A missing id gives null, which fails on the next line.
        FrameLayout gpsLayout = (RFrameLayout) presenter.getMapContainer().findViewById(R.id.location_gps);
        gpsLayout.setOnClickListener(new GpsClickListener(presenter));
        // The flags can only hide a button: false leaves its current visibility unchanged, so a
        // button hidden by an earlier call stays hidden.
        if (hideGps) {
            gpsLayout.setVisibility(View.GONE);
        }
        FrameLayout routeLayout = (RFrameLayout) presenter.getMapContainer().findViewById(R.id.location_daohang);
        routeLayout.setOnClickListener(new RouteClickListener(presenter));
        if (hideRoute) {
            routeLayout.setVisibility(View.GONE);
        }
    }

    /** 以两个按钮都显示的方式绑定定位按钮。 */
    public static void resetLocationButtons(NaviView presenter) {
        // Goes through the presenter's setLocationButtonsVisible, whose default calls
        // bindLocationButtons with both flags false. The listeners are rebound and this call hides
        // neither button.
        presenter.setLocationButtonsVisible(false, false);
    }

    /** 展示驾车规划路线 */
    public static void startDriveRoute(NaviView presenter, Context context) {
        // Start, waypoint list and end are all null, and the page type is ROUTE, so the route page
        // opens in driving mode with no points passed.
        AmapNaviParams params = new AmapNaviParams(null, null, null, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        // Passes the application context of whatever Context is given, so an Activity or any other
        // Context gives the same result here.
        AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), params, null);
    }

    /** 导航至单个终点，导航方式由参数指定 */
    public static void navigateToPoi(NaviView presenter, Context context, String title, LatLng latLng, AmapNaviType naviType) {
        // Only the end point is built, with an empty id string. Start and waypoints stay null, and
        // the caller's naviType picks the travel mode on the NAVI page.
        Poi end = new Poi(title, latLng, "");
        AmapNaviParams params = new AmapNaviParams(null, null, end, naviType, AmapPageType.NAVI);
        AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), params, null);
    }

    /** 带一个固定途经点的驾车导航 */
    public static void navigateWithWaypoints(NaviView presenter,
                                             Context context,
                                             String startLabel,
                                             LatLng startLatLng,
                                             String endLabel,
                                             LatLng endLatLng) {
        Poi start = new Poi(startLabel, startLatLng, "");
        List<Poi> passedByPoiList = new ArrayList<>();
        // The waypoint list always holds this one fixed entry, with its own coordinates and id,
        // whatever start and end are given.
        passedByPoiList.add(new Poi("故宫", new LatLng(39.918058, 116.397026), "B000A8UIN8"));
        Poi end = new Poi(endLabel, endLatLng, "");
        // Unlike the other launchers, the start point is set here as well, and the travel mode is
        // fixed to driving.
        AmapNaviParams params = new AmapNaviParams(start, passedByPoiList, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), params, null);
    }

    /** 关闭导航页 */
    public static void exitNavi(NaviView presenter) {
        // Closes the page through the same singleton that opened it.
        AmapNaviPage.getInstance().exitRouteActivity();
    }
}
