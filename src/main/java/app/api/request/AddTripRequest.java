/*
 * Assembles a trip posting through chained setters: route endpoints with province, city, district,
 * business area, address and coordinates, a time window, passenger details, an optional thank
 * price and a coupon choice. Every setter stores its argument unchanged and returns this, so a
 * caller can build the whole request in one expression. Unlike the goods request, nothing here
 * checks for empty values or keeps a validation flag, so null or empty values pass through as
 * given. c() returns the fixed string "user/addTrip".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AddTripRequest implements c_2 {
    public String earliest_time;
    public String end_address;
    public String end_business_area;
    public String end_city;
    public String end_latitude;
    public String end_longitude;
    public String end_province;
    public String end_towns;
    public String explain;
    public String latest_time;
    public String mileage;
    public String trip_type;
    public String passenger_phone;
    public String passenger_type;
    public String people_num;
    public String start_address;
    public String start_business_area;
    public String start_city;
    public String start_latitude;
    public String start_longitude;
    public String start_province;
    public String start_towns;
    public String thank_price;
    public String use_coupon;
    /**
     * Filled from LoginSession when the object is created, so it holds the login of that moment;
     * setUserId can overwrite it.
     */
    public String user_id = LoginSession.getId();


    /**
     * Each setter in this class has this shape: assign, then return this. Example: new
     * AddTripRequest().setStartCity(a).setEndCity(b) yields one object with both cities set and
     * every other field still null.
     */
    public AddTripRequest setEarliestTime(String earliest_time) {
        this.earliest_time = earliest_time;
        return this;
    }

    public AddTripRequest setEndAddress(String end_address) {
        this.end_address = end_address;
        return this;
    }

    public AddTripRequest setEndBusinessArea(String end_business_area) {
        this.end_business_area = end_business_area;
        return this;
    }

    public AddTripRequest setEndCity(String end_city) {
        this.end_city = end_city;
        return this;
    }

    public AddTripRequest setEndLatitude(String end_latitude) {
        this.end_latitude = end_latitude;
        return this;
    }

    public AddTripRequest setEndLongitude(String end_longitude) {
        this.end_longitude = end_longitude;
        return this;
    }

    public AddTripRequest setEndProvince(String end_province) {
        this.end_province = end_province;
        return this;
    }

    public AddTripRequest setEndTowns(String end_towns) {
        this.end_towns = end_towns;
        return this;
    }

    public AddTripRequest setExplain(String explain) {
        this.explain = explain;
        return this;
    }

    public AddTripRequest setLatestTime(String latest_time) {
        this.latest_time = latest_time;
        return this;
    }

    public AddTripRequest setMileage(String mileage) {
        this.mileage = mileage;
        return this;
    }

    /**
     * trip_type and passenger_type are free strings; no set of allowed values is checked here.
     */
    public AddTripRequest setTripType(String trip_type) {
        this.trip_type = trip_type;
        return this;
    }

    public AddTripRequest setPassengerPhone(String passenger_phone) {
        this.passenger_phone = passenger_phone;
        return this;
    }

    public AddTripRequest setPassengerType(String passenger_type) {
        this.passenger_type = passenger_type;
        return this;
    }

    /**
     * Counts and amounts such as people_num, mileage and thank_price are held as strings, so no
     * numeric range or format is enforced here.
     */
    public AddTripRequest setPeopleNum(String people_num) {
        this.people_num = people_num;
        return this;
    }

    public AddTripRequest setStartAddress(String start_address) {
        this.start_address = start_address;
        return this;
    }

    public AddTripRequest setStartBusinessArea(String start_business_area) {
        this.start_business_area = start_business_area;
        return this;
    }

    public AddTripRequest setStartCity(String start_city) {
        this.start_city = start_city;
        return this;
    }

    public AddTripRequest setStartLatitude(String start_latitude) {
        this.start_latitude = start_latitude;
        return this;
    }

    public AddTripRequest setStartLongitude(String start_longitude) {
        this.start_longitude = start_longitude;
        return this;
    }

    public AddTripRequest setStartProvince(String start_province) {
        this.start_province = start_province;
        return this;
    }

    public AddTripRequest setStartTowns(String start_towns) {
        this.start_towns = start_towns;
        return this;
    }

    public AddTripRequest setThankPrice(String thank_price) {
        this.thank_price = thank_price;
        return this;
    }

    /**
     * Stores the coupon choice as a string, passed through without interpretation.
     */
    public AddTripRequest setUseCoupon(String use_coupon) {
        this.use_coupon = use_coupon;
        return this;
    }

    /**
     * Overwrites the session id captured at construction; passing null leaves user_id null.
     */
    public AddTripRequest setUserId(String user_id) {
        this.user_id = user_id;
        return this;
    }

    @Override
    public String c() {
        return "user/addTrip";
    }
}
