package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap's BusinessArea: a named business district near a reverse-geocoded point. */
public class BusinessArea {
    private final String name;
    private final LatLonPoint centerPoint;

    BusinessArea(String name, LatLonPoint centerPoint) {
        this.name = name;
        this.centerPoint = centerPoint;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
