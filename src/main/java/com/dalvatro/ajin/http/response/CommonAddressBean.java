/*
 * Parcelable address holder with a formatted address, coordinates and administrative area names,
 * all stored as Strings. The parcel order is formatAddress, latitude, longitude, province, city,
 * district, businessArea, which differs from the field declaration order. The Parcel constructor,
 * writeToParcel and toString all follow that parcel order.
 */
package com.dalvatro.ajin.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonAddressBean implements Parcelable {

    public String businessArea;
    public String city;
    public String district;
    public String formatAddress;
    /**
     * Coordinates are Strings, so no parsing or range check happens here; a value such as "abc" is
     * stored and parcelled as is.
     */
    public String latitude;
    public String longitude;
    public String province;

    /**
     * Reads in parcel order, not declaration order; changing this or writeToParcel alone would
     * shift values, for example putting the latitude into longitude.
     */
    public CommonAddressBean(Parcel in) {
        formatAddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        businessArea = in.readString();
    }

    public static final Creator<CommonAddressBean> CREATOR = new Creator<CommonAddressBean>() {
        @Override
        public CommonAddressBean createFromParcel(Parcel in) {
            return new CommonAddressBean(in);
        }

        @Override
        public CommonAddressBean[] newArray(int size) {
            return new CommonAddressBean[size];
        }
    };

    public String getBusinessArea() {
        return businessArea;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }


    @Override
    public String toString() {
        // Null fields print as the text null inside quotes, for example city='null'.
        return "CommonAddressBean{" +
                "formatAddress='" + formatAddress + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", businessArea='" + businessArea + '\'' +
                '}';
    }

    public int describeContents() {
        return 0;
    }


    /**
     * Must stay in step with the Parcel constructor; writeString accepts null, and the reader gets
     * null back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(formatAddress);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(businessArea);
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Every field starts null.
     */
    public CommonAddressBean() {

        this.formatAddress = formatAddress;
    }
}
