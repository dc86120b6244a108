package com.dalvatro.ajin.ui.helper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Reads the place the map picker page hands back (MapAddressBrowserActivity): JSON with the
 * place's name, its address and its coordinates, e.g.
 * {"poiname":"城东物流园","poiaddress":"城东路1号","latlng":{"lat":23.1,"lng":113.3}}.
 */
public final class AddressParser {

    /** A picked place. */
    public static final class ParsedAddress {
        public String poiname;
        public String poiaddress;
        public Location latlng;

        public String getAddressTitle() {
            return poiname == null ? "" : poiname;
        }

        public String getAddressDetail() {
            return poiaddress == null ? "" : poiaddress;
        }

        public Location getLocation() {
            return latlng == null ? new Location() : latlng;
        }
    }

    /** Where a picked place is. */
    public static final class Location {
        public double lat;
        public double lng;

        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }
    }

    /** The place in the page's text; text that is no such JSON gives an empty place. */
    public ParsedAddress parse(String address) {
        try {
            ParsedAddress parsed = new Gson().fromJson(address, ParsedAddress.class);
            return parsed == null ? new ParsedAddress() : parsed;
        } catch (JsonSyntaxException e) {
            return new ParsedAddress();
        }
    }
}
