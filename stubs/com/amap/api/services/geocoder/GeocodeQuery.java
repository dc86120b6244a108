package com.amap.api.services.geocoder;

/** Stand-in for AMap's GeocodeQuery: an address text to look up, optionally within a city. */
public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
