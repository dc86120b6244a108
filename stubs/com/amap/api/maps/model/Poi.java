package com.amap.api.maps.model;

/** Stand-in for AMap's map Poi: a named point (with its AMap POI id) handed to navigation. */
public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    @Override
    public String toString() {
        return name + " " + coordinate + " " + poiId;
    }
}
