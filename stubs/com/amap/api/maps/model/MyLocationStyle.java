package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle: how the map's location layer behaves. Type 0 only shows the
 * position; any other type (1 = locate once, 2 = follow, ...) also moves the camera to it.
 */
public class MyLocationStyle {
    private long interval = 1000L;
    private int myLocationType = 4;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    /** The location interval in ms (read by the map). */
    public long getInterval() {
        return interval;
    }

    /** The location type (read by the map). */
    public int getMyLocationType() {
        return myLocationType;
    }
}
