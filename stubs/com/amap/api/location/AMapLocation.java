/*
 * Holds a fix's coordinates, AMap error fields and address parts; in this stub the error code
 * stays 0 and the info "success", since nothing sets them, while AMap's class has public setters
 * for both.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation: an android Location with AMap's error code (0 = success) and
 * address parts.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String description = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** A short description of where the fix is, such as "在西湖文化广场附近". */
    public String getDescription() {
        return description;
    }

    void setAddressParts(String province, String city, String district, String address, String description) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.description = description;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#district=" + district + "#address=" + address
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
