/*
 * Default methods pass Baidu route and navigation requests to BaiduMapLauncher with this as the
 * host, so an implementer inherits both launches.
 */
package app.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public interface BaiduMapNavigation {
    default void routeWithBaidu(Context context, LatLng initialLocation, LatLng targetLatLng) {
        BaiduMapLauncher.openBaiduRoute(this, context, initialLocation, targetLatLng);
    }

    default void naviWithBaidu(Context context, double mLatitude, double mLongitude) {
        BaiduMapLauncher.openBaiduNavi(this, context, mLatitude, mLongitude);
    }
}
