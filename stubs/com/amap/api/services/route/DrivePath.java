package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for AMap's DrivePath: one driving route with its length, time and line. */
public class DrivePath {
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    DrivePath(float distance, long duration, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    /** The points of the route (here: start and end). */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
