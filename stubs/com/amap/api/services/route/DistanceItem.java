package com.amap.api.services.route;

/** Stand-in for AMap's DistanceItem: length (metres) and time (seconds) from one origin to the destination. */
public class DistanceItem {
    private float distance;
    private float duration;

    public DistanceItem() {
    }

    DistanceItem(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
