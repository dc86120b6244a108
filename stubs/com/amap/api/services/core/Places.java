package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the AMap stand-in (no AMap class): the local places file
 * (com/amap/api/services/places.json on the class path) that geocoding, POI search and the location
 * client answer from, and the distance they measure with.
 */
public final class Places {
    /** One entry of the places file. */
    public static final class Place {
        public String id;
        public String name;
        public String address;
        public double lat;
        public double lng;
        public String province;
        public String city;
        public String citycode;
        public String district;
        public String adcode;
        public String township;
        public String towncode;
        public String businessArea;
    }

    private static final double EARTH_RADIUS = 6378137.0;
    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(
                    Places.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8)) {
                places = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(reader, Place[].class)));
            } catch (Exception e) {
                throw new IllegalStateException("places file com/amap/api/services/places.json not readable", e);
            }
        }
        return places;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public static double distance(Place place, double lat, double lng) {
        return distance(place.lat, place.lng, lat, lng);
    }

    public static Place nearest(double lat, double lng) {
        return Collections.min(all(), Comparator.comparingDouble(p -> distance(p, lat, lng)));
    }

    /** The places within radius metres, nearest first. */
    public static List<Place> within(double lat, double lng, double radius) {
        List<Place> result = new ArrayList<>();
        for (Place place : all()) {
            if (distance(place, lat, lng) <= radius) {
                result.add(place);
            }
        }
        result.sort(Comparator.comparingDouble(p -> distance(p, lat, lng)));
        return result;
    }

    /** Whether city names the place's city: its name with or without 市, its city code or its adcode. */
    public static boolean inCity(Place place, String city) {
        String name = city.trim();
        boolean cityAdcode = name.length() == 6 && name.endsWith("00") && place.adcode.startsWith(name.substring(0, 4));
        return place.city.equals(name) || place.city.equals(name + "市") || place.citycode.equals(name) || cityAdcode;
    }

    /** Whether some place lies in the named city. */
    public static boolean isKnownCity(String city) {
        for (Place place : all()) {
            if (inCity(place, city)) {
                return true;
            }
        }
        return false;
    }

    /** Province, city (when it differs from the province), district, township and street address. */
    public static String formatAddress(Place place) {
        return place.province + (place.city.equals(place.province) ? "" : place.city) + place.district
                + place.township + place.address;
    }

    /** The place as a search result; distance is in metres, -1 when the search had no centre. */
    public static PoiItem toPoiItem(Place place, int distance) {
        PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.name, place.address);
        item.adCode = place.adcode;
        item.adName = place.district;
        item.businessArea = place.businessArea;
        item.cityCode = place.citycode;
        item.cityName = place.city;
        item.provinceName = place.province;
        item.distance = distance;
        return item;
    }
}
