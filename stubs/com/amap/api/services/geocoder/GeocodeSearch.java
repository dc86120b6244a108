package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's GeocodeSearch, answered from the local places file. Results reach the listener
 * set at delivery time, on the main looper, with rCode 1000.
 */
public class GeocodeSearch {
    /** Coordinate type of AMap (GCJ-02) points. */
    public static final String AMAP = "autonavi";
    /** Business areas are collected within this many metres of the point (or the query radius, if larger). */
    private static final double BUSINESS_AREA_RADIUS = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocoding: the address parts of the nearest place, the places within the radius and the business areas around. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        mainHandler.post(() -> {
            RegeocodeResult result = new RegeocodeResult(query, regeocode(query));
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Geocoding: the places whose name or address matches the text, within the query's city if it names a known one. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        mainHandler.post(() -> {
            GeocodeResult result = new GeocodeResult(query, geocode(query));
            if (listener != null) {
                listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude();
        double lng = query.getPoint().getLongitude();
        Places.Place nearest = Places.nearest(lat, lng);
        RegeocodeAddress address = new RegeocodeAddress();
        address.formatAddress = Places.formatAddress(nearest);
        address.province = nearest.province;
        address.city = nearest.city;
        address.cityCode = nearest.citycode;
        address.district = nearest.district;
        address.adCode = nearest.adcode;
        address.township = nearest.township;
        address.towncode = nearest.towncode;
        address.streetNumber = nearest.address;
        List<String> names = new ArrayList<>();
        names.add(nearest.businessArea);
        address.businessAreas.add(new BusinessArea(nearest.businessArea, new LatLonPoint(nearest.lat, nearest.lng)));
        for (Places.Place place : Places.within(lat, lng, Math.max(query.radius, BUSINESS_AREA_RADIUS))) {
            if (!names.contains(place.businessArea)) {
                names.add(place.businessArea);
                address.businessAreas.add(new BusinessArea(place.businessArea, new LatLonPoint(place.lat, place.lng)));
            }
        }
        for (Places.Place place : Places.within(lat, lng, query.radius)) {
            address.pois.add(Places.toPoiItem(place, (int) Math.round(Places.distance(place, lat, lng))));
        }
        return address;
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        List<GeocodeAddress> result = new ArrayList<>();
        String text = query.locationName == null ? "" : query.locationName.trim();
        if (text.isEmpty()) {
            return result;
        }
        boolean cityLimit = !TextUtils.isEmpty(query.city) && Places.isKnownCity(query.city);
        for (Places.Place place : Places.all()) {
            if (cityLimit && !Places.inCity(place, query.city)) {
                continue;
            }
            String full = Places.formatAddress(place);
            if (place.name.contains(text) || text.contains(place.name) || full.contains(text)
                    || text.endsWith(place.address)) {
                result.add(new GeocodeAddress(full, new LatLonPoint(place.lat, place.lng)));
            }
        }
        return result;
    }
}
