package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's PoiItem: a place from a search. Plain fields, so Gson can store it. toString()
 * is the title, as in the real class.
 */
public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    String adCode = "";
    String adName = "";
    String businessArea = "";
    String cityCode = "";
    String cityName = "";
    String provinceName = "";
    int distance = -1;
    private final List<Object> subPois = new ArrayList<>();

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The district name. */
    public String getAdName() {
        return adName;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /** Metres from the search centre, or -1 when the search had no centre. */
    public int getDistance() {
        return distance;
    }

    /** The places file holds no directions, e-mail, entrances, exits or sub-POIs. */
    public String getDirection() {
        return "";
    }

    public String getEmail() {
        return "";
    }

    public LatLonPoint getEnter() {
        return null;
    }

    public LatLonPoint getExit() {
        return null;
    }

    public List<Object> getSubPois() {
        return subPois;
    }

    @Override
    public String toString() {
        return title;
    }
}
