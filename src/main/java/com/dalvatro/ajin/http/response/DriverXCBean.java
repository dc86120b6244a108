/*
 * Parcelable holder with 32 public fields for a trip entry: ids, start and end coordinates and
 * place names, a time window, driver and car details, distances, score, counts and a status. 30
 * fields are Strings and 2 are ints, and the Parcel constructor and writeToParcel both walk them
 * in declaration order. Getters and setters only read or assign, except the two full-address
 * getters, which pass an address and its towns field to DateUtil.substringAfter.
 */
package com.dalvatro.ajin.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.dateutil.DateUtil;

public class DriverXCBean implements Parcelable {

    /**
     * dt_id and user_id are Strings here, and so is trip_order_id below, while CommentBean holds
     * user_id and trip_order_id as ints.
     */
    public String dt_id;
    public String user_id;
    /**
     * Coordinates are kept as Strings; nothing in this class parses them or checks their range.
     */
    public String start_longitude;
    public String start_latitude;
    public String start_province;
    public String start_city;
    public String start_towns;
    public String start_address;
    public String end_longitude;
    public String end_latitude;
    public String end_province;
    public String end_city;
    public String end_towns;
    public String end_address;
    /**
     * The time window bounds are plain Strings, and this class checks neither their format nor
     * their order.
     */
    public String earliest_time;
    public String latest_time;
    public String driver_phone;
    public String seat_num;
    public String explain;
    public String avatar;
    public String username;
    public String car_type;
    public String car_color;
    /**
     * Distances, score, order count and similar are Strings, so numeric comparisons need parsing
     * first.
     */
    public String start_distance;
    public String end_distance;
    public String score;
    public String order_num;
    public String similar;
    /**
     * status and status_txt are independent: setStatus never changes status_txt, and setStatusTxt
     * never changes status.
     */
    public int status;
    public String trip_order_id;
    /**
     * order_type is the second int field; it is written and read right after trip_order_id and
     * before status_txt.
     */
    public int order_type;
    public String status_txt;

    /**
     * Reads in declaration order: 28 Strings, the int status, trip_order_id, the int order_type,
     * then status_txt. Reading a String where an int was written shifts every later read, so this
     * list and writeToParcel must change together.
     */
    public DriverXCBean(Parcel in) {
        dt_id = in.readString();
        user_id = in.readString();
        start_longitude = in.readString();
        start_latitude = in.readString();
        start_province = in.readString();
        start_city = in.readString();
        start_towns = in.readString();
        start_address = in.readString();
        end_longitude = in.readString();
        end_latitude = in.readString();
        end_province = in.readString();
        end_city = in.readString();
        end_towns = in.readString();
        end_address = in.readString();
        earliest_time = in.readString();
        latest_time = in.readString();
        driver_phone = in.readString();
        seat_num = in.readString();
        explain = in.readString();
        avatar = in.readString();
        username = in.readString();
        car_type = in.readString();
        car_color = in.readString();
        start_distance = in.readString();
        end_distance = in.readString();
        score = in.readString();
        order_num = in.readString();
        similar = in.readString();
        status = in.readInt();
        trip_order_id = in.readString();
        order_type = in.readInt();
        status_txt = in.readString();
    }

    public void setStatusTxt(String status_txt) {
        this.status_txt = status_txt;
    }

    public void setTripOrderId(String trip_order_id) {
        this.trip_order_id = trip_order_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public String getStartLongitude() {
        return start_longitude;
    }

    public String getStartProvince() {
        return start_province;
    }

    public String getStartTowns() {
        return start_towns;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return status_txt;
    }

    public String getTripOrderId() {
        return trip_order_id;
    }

    public String getUserId() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setOrderType(int order_type) {
        this.order_type = order_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCarType() {
        return car_type;
    }

    public String getDriverPhone() {
        return driver_phone;
    }

    public String getDtId() {
        return dt_id;
    }

    /**
     * Stored as given; nothing checks that it comes before latest_time.
     */
    public void setEarliestTime(String earliest_time) {
        this.earliest_time = earliest_time;
    }

    public void setEndAddress(String end_address) {
        this.end_address = end_address;
    }

    public void setEndCity(String end_city) {
        this.end_city = end_city;
    }

    public String getEndCity() {
        return end_city;
    }

    public void setEndLatitude(String end_latitude) {
        this.end_latitude = end_latitude;
    }

    public void setEndLongitude(String end_longitude) {
        this.end_longitude = end_longitude;
    }

    public void setEndProvince(String end_province) {
        this.end_province = end_province;
    }

    public String getEndLongitude() {
        return end_longitude;
    }

    public String getEndProvince() {
        return end_province;
    }

    public String getEndTowns() {
        return end_towns;
    }

    public void setOrderNum(String order_num) {
        this.order_num = order_num;
    }

    public String getExplain() {
        return explain;
    }

    public String getLatestTime() {
        return latest_time;
    }

    public String getOrderNum() {
        return order_num;
    }

    public void setStartAddress(String start_address) {
        this.start_address = start_address;
    }

    public void setStartCity(String start_city) {
        this.start_city = start_city;
    }

    public int getOrderType() {
        return order_type;
    }

    public void setStartLatitude(String start_latitude) {
        this.start_latitude = start_latitude;
    }

    /**
     * The Android framework uses this static field to rebuild instances from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<DriverXCBean> CREATOR = new Creator<DriverXCBean>() {
        @Override
        public DriverXCBean createFromParcel(Parcel in) {
            return new DriverXCBean(in);
        }

        @Override
        public DriverXCBean[] newArray(int size) {
            return new DriverXCBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * writeString accepts null and readString hands it back as null, so unset fields survive the
     * round trip; the two writeInt calls must stay at positions 29 and 31 to match the reader.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dt_id);
        parcel.writeString(user_id);
        parcel.writeString(start_longitude);
        parcel.writeString(start_latitude);
        parcel.writeString(start_province);
        parcel.writeString(start_city);
        parcel.writeString(start_towns);
        parcel.writeString(start_address);
        parcel.writeString(end_longitude);
        parcel.writeString(end_latitude);
        parcel.writeString(end_province);
        parcel.writeString(end_city);
        parcel.writeString(end_towns);
        parcel.writeString(end_address);
        parcel.writeString(earliest_time);
        parcel.writeString(latest_time);
        parcel.writeString(driver_phone);
        parcel.writeString(seat_num);
        parcel.writeString(explain);
        parcel.writeString(avatar);
        parcel.writeString(username);
        parcel.writeString(car_type);
        parcel.writeString(car_color);
        parcel.writeString(start_distance);
        parcel.writeString(end_distance);
        parcel.writeString(score);
        parcel.writeString(order_num);
        parcel.writeString(similar);
        parcel.writeInt(status);
        parcel.writeString(trip_order_id);
        parcel.writeInt(order_type);
        parcel.writeString(status_txt);
    }

    public void setStartLongitude(String start_longitude) {
        this.start_longitude = start_longitude;
    }

    public void setStartProvince(String start_province) {
        this.start_province = start_province;
    }

    public void setStartTowns(String start_towns) {
        this.start_towns = start_towns;
    }

    public String getStartCity() {
        return start_city;
    }

    public String getStartDistance() {
        return start_distance;
    }

    public String getStartLatitude() {
        return start_latitude;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCarColor() {
        return car_color;
    }

    public void setCarType(String car_type) {
        this.car_type = car_type;
    }

    public void setDriverPhone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public void setDtId(String dt_id) {
        this.dt_id = dt_id;
    }

    public String getEarliestTime() {
        return earliest_time;
    }

    /**
     * Returns DateUtil.substringAfter(end_address, end_towns), so the result depends on both
     * fields, and changing end_towns alone can change it; null handling is left to DateUtil.
     */
    public String getFullEndAddress() {

        return DateUtil.substringAfter(end_address,end_towns);
    }

    public void setEndDistance(String end_distance) {
        this.end_distance = end_distance;
    }

    public String getEndDistance() {
        return end_distance;
    }

    public String getEndLatitude() {
        return end_latitude;
    }

    public void setEndTowns(String end_towns) {
        this.end_towns = end_towns;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setLatestTime(String latest_time) {
        this.latest_time = latest_time;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Any string is accepted, including a non-numeric one, since seat_num is never parsed here.
     */
    public void setSeatNum(String seat_num) {
        this.seat_num = seat_num;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public void setStartDistance(String start_distance) {
        this.start_distance = start_distance;
    }

    public String getScore() {
        return score;
    }

    public String getSeatNum() {
        return seat_num;
    }

    public String getSimilar() {
        return similar;
    }

    /**
     * Works like getFullEndAddress, but passes start_address and start_towns to
     * DateUtil.substringAfter.
     */
    public String getFullStartAddress() {

        return DateUtil.substringAfter(start_address,start_towns);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCarColor(String car_color) {
        this.car_color = car_color;
    }
}
