package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

/**
 * Stand-in for AMap's AMapLocationClient. It reports the position given by these system
 * properties, read at each startLocation():
 * <ul>
 * <li>{@code ajin.location.lat}, {@code ajin.location.lng}: the position in degrees (AMap/GCJ-02);
 * default 30.2741, 120.1551 (Wulin Square, Hangzhou);</li>
 * <li>{@code ajin.location.province}, {@code ajin.location.city}, {@code ajin.location.district},
 * {@code ajin.location.address}: address parts; each one not set comes from the nearest place of
 * the local places file (com/amap/api/services/places.json).</li>
 * </ul>
 * Each startLocation() delivers one fix with error code 0 to the listener on the main looper; the
 * position is fixed, so no repeated fixes are sent.
 */
public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    /** Records that the privacy terms naming the location SDK were shown (and contain it). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    /** Records whether the user agreed to the privacy terms. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    private static final String PROPERTY_LAT = "ajin.location.lat";
    private static final String PROPERTY_LNG = "ajin.location.lng";
    private static final String PROPERTY_PROVINCE = "ajin.location.province";
    private static final String PROPERTY_CITY = "ajin.location.city";
    private static final String PROPERTY_DISTRICT = "ajin.location.district";
    private static final String PROPERTY_ADDRESS = "ajin.location.address";
    private static final double DEFAULT_LAT = 30.2741;
    private static final double DEFAULT_LNG = 120.1551;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (started && listener != null) {
            listener.onLocationChanged(currentLocation());
        }
    }

    private AMapLocation currentLocation() {
        double lat = Double.parseDouble(System.getProperty(PROPERTY_LAT, String.valueOf(DEFAULT_LAT)));
        double lng = Double.parseDouble(System.getProperty(PROPERTY_LNG, String.valueOf(DEFAULT_LNG)));
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            Places.Place nearest = Places.nearest(lat, lng);
            String address = System.getProperty(PROPERTY_ADDRESS);
            location.setAddressParts(
                    System.getProperty(PROPERTY_PROVINCE, nearest.province),
                    System.getProperty(PROPERTY_CITY, nearest.city),
                    System.getProperty(PROPERTY_DISTRICT, nearest.district),
                    address != null ? address : Places.formatAddress(nearest),
                    address != null ? address : "在" + nearest.name + "附近");
        }
        return location;
    }
}
