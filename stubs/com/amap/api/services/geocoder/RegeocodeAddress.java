package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's RegeocodeAddress: the address parts of a reverse-geocoded point, taken from
 * the nearest place of the local places file. Parcelable (as JSON, through Gson) so it can travel
 * in an intent.
 */
public class RegeocodeAddress implements Parcelable {
    String formatAddress = "";
    String country = "中国";
    String countryCode = "CN";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String adCode = "";
    String township = "";
    String towncode = "";
    String streetNumber = "";
    List<BusinessArea> businessAreas = new ArrayList<>();
    List<PoiItem> pois = new ArrayList<>();
    /** The places file holds no AOIs, roads, crossroads, neighbourhoods or buildings. */
    private final List<Object> aois = new ArrayList<>();
    private final List<Object> roads = new ArrayList<>();
    private final List<Object> crossroads = new ArrayList<>();

    RegeocodeAddress() {
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }

    public String getTowncode() {
        return towncode;
    }

    public String getNeighborhood() {
        return "";
    }

    public String getBuilding() {
        return "";
    }

    /** The street and number of the nearest place, e.g. "武林广场1号". */
    public String getStreetNumber() {
        return streetNumber;
    }

    public List<BusinessArea> getBusinessAreas() {
        return businessAreas;
    }

    /** The places within the query radius, nearest first. */
    public List<PoiItem> getPois() {
        return pois;
    }

    public List<Object> getAois() {
        return aois;
    }

    public List<Object> getRoads() {
        return roads;
    }

    public List<Object> getCrossroads() {
        return crossroads;
    }

    @Override
    public String toString() {
        return formatAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<RegeocodeAddress> CREATOR = new Creator<RegeocodeAddress>() {
        @Override
        public RegeocodeAddress createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), RegeocodeAddress.class);
        }

        @Override
        public RegeocodeAddress[] newArray(int size) {
            return new RegeocodeAddress[size];
        }
    };
}
