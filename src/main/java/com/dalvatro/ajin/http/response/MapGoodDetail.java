/*
 * Carries one demand's data for the map detail screen: start and end coordinates as doubles, the
 * two detailed addresses, sender name and phone, send time, distance and price as text, and an
 * integer kind. Fields are public and every getter returns its field as is, with no check or
 * conversion.
 */
package com.dalvatro.ajin.http.response;

/** A goods or tow-truck demand with its coordinates, for the map detail screen. */
public class MapGoodDetail {

    public String id;
    public String code;
    /**
     * The coordinates are primitives, so an unset one reads 0.0 rather than null, and a real 0.0
     * cannot be told from a missing value.
     */
    public double sendLatitude;
    public double sendLongitude;
    public double receiveLatitude;
    public double receiveLongitude;
    public String sendDetailedAddress;
    public String receiptDetailedAddress;
    /**
     * Distance and price are text, so any unit or formatting comes inside the string itself.
     */
    public String distance;
    public String sendName;
    public String sendPhone;
    public String sendTime;
    public String price;
    /**
     * As a primitive int this reads 0 until set.
     */
    public int goodType;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public double getSendLatitude() {
        return sendLatitude;
    }

    public double getSendLongitude() {
        return sendLongitude;
    }

    public double getReceiveLatitude() {
        return receiveLatitude;
    }

    public double getReceiveLongitude() {
        return receiveLongitude;
    }

    public String getSendDetailedAddress() {
        return sendDetailedAddress;
    }

    public String getReceiptDetailedAddress() {
        return receiptDetailedAddress;
    }

    public String getDistance() {
        return distance;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getPrice() {
        return price;
    }

    public int getGoodType() {
        return goodType;
    }
}
