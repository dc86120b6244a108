package com.amap.api.services.geocoder;

import java.util.List;

/** Stand-in for AMap's GeocodeResult: the matches of a geocode search. */
public class GeocodeResult {
    /**
     * Unlike AMap's GeocodeResult, this stub has no getGeocodeQuery getter.
     */
    private final GeocodeQuery query;
    private final List<GeocodeAddress> geocodeAddressList;

    GeocodeResult(GeocodeQuery query, List<GeocodeAddress> geocodeAddressList) {
        this.query = query;
        this.geocodeAddressList = geocodeAddressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }

    @Override
    public String toString() {
        return query.locationName + " -> " + geocodeAddressList;
    }
}
