/*
 * Starts baidumap URIs for a driving route between two points or for navigation to one point. The
 * static methods take the BaiduMapNavigation host so its default methods can forward here, and
 * ActivityNotFoundException from startActivity becomes an install message for ToastUtils.c.
 */
package app.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 百度地图调起
 */
public final class BaiduMapLauncher {

    /**
     * 调起百度地图路线
     */
    public static void openBaiduRoute(BaiduMapNavigation host, final Context context, final LatLng initialLocation, final LatLng targetLatLng) {
        try {
            // Each %s receives a double's text form: origin (30.5, 114.3) and destination (31.0,
            // 121.4) give origin=30.5,114.3&destination=31.0,121.4; a null LatLng throws
            // NullPointerException, which the catch does not handle.
            String baidu = String.format("baidumap://map/direction?origin=%s,%s&destination=%s,%s&mode=driving&src=%s",
                    initialLocation.latitude, initialLocation.longitude,
                    targetLatLng.latitude, targetLatLng.longitude,
                    "com.example.mapapp");
            Intent intent = new Intent();
            intent.setData(Uri.parse(baidu));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.c("请安装百度地图");
        }
    }

    /**
     * 调起百度地图导航
     */
    public static void openBaiduNavi(BaiduMapNavigation host, final Context context, double mLatitude, double mLongitude) {
        try {
            StringBuffer sb = new StringBuffer();
            // coord_type=gcj02 declares the location as GCJ-02 coordinates.
            sb.append("baidumap://map/navi")
                    .append("?location=" + mLatitude + "," + mLongitude)
                    .append("&coord_type=gcj02")
                    .append("&src=com.example.mapapp");
            Intent intent = new Intent();
            intent.setData(Uri.parse(sb.toString()));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.c("请安装百度地图");
        }
    }

}
