package com.dalvatro.ajin.http.response;

/** A position on the map of a demand: the start, the end or its driver. */
public class PositionInfo {

    public String name;
    public double latitude;
    public double longitude;

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
