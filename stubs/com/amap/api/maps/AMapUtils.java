package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's AMapUtils: distance and area on a spherical earth. */
public final class AMapUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    private AMapUtils() {
    }

    /** Great-circle (haversine) distance in metres. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }

    /** Area in square metres of the latitude/longitude rectangle with corners leftTop and rightBottom. */
    public static float calculateArea(LatLng leftTop, LatLng rightBottom) {
        double dLng = Math.toRadians(Math.abs(rightBottom.longitude - leftTop.longitude));
        double band = Math.abs(Math.sin(Math.toRadians(leftTop.latitude)) - Math.sin(Math.toRadians(rightBottom.latitude)));
        return (float) (EARTH_RADIUS * EARTH_RADIUS * dLng * band);
    }
}
