/*
 * Gathers a full set of identity, vehicle and image fields, each stored as a String. Callers build
 * it with chained setters, for example new
 * AttestationPerfectRequest().setUsername(a).setIdcard(b), and any field not set stays null.
 * user_id is taken from LoginSession when the object is created and can be overridden with
 * setUserId. c() returns one fixed path.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

/**
 * Every setter returns this, so calls can be chained. No value is checked: an empty seat_num is
 * kept silently, unlike DriverAddTripRequest.setSeatNum.
 */
public class AttestationPerfectRequest implements c_2 {

    /**
     * Read at construction, before any setter can run, so a later setUserId call always wins over
     * the session value.
     */
    public String user_id = LoginSession.getId();
    public String username;
    public String idcard;
    public String car_type;
    public String car_owner;
    public String car_color;
    public String license_plate;
    /**
     * The setters use camel case while this field keeps the IDCard_ spelling, so search by field
     * name rather than setter name when tracing where it is filled.
     */
    public String IDCard_head_portrait;
    public String IDCard_national_emblem;
    /**
     * people_cart_photo is a plain String like the other image fields here, with no format check.
     */
    public String people_cart_photo;
    public String driver_license_subpage;
    public String use_car_nature;
    public String quasi_driving_type;
    public String driver_license_homepage;
    public String travel_license;
    public String travel_license_back;
    public String car_img;
    /**
     * Kept as a String, so a count such as 5 arrives as "5"; nothing in this class parses it as a
     * number.
     */
    public String seat_num;

    public AttestationPerfectRequest setCarColor(String car_color) {
        this.car_color = car_color;
        return this;
    }

    public AttestationPerfectRequest setCarImg(String car_img) {
        this.car_img = car_img;
        return this;
    }

    public AttestationPerfectRequest setCarOwner(String car_owner) {
        this.car_owner = car_owner;
        return this;
    }

    public AttestationPerfectRequest setCarType(String car_type) {
        this.car_type = car_type;
        return this;
    }

    public AttestationPerfectRequest setDriverLicenseHomepage(String driver_license_homepage) {
        this.driver_license_homepage = driver_license_homepage;
        return this;
    }

    public AttestationPerfectRequest setDriverLicenseSubpage(String driver_license_subpage) {
        this.driver_license_subpage = driver_license_subpage;
        return this;
    }

    public AttestationPerfectRequest setIdCardHeadPortrait(String IDCard_head_portrait) {
        this.IDCard_head_portrait = IDCard_head_portrait;
        return this;
    }

    public AttestationPerfectRequest setIdCardNationalEmblem(String IDCard_national_emblem) {
        this.IDCard_national_emblem = IDCard_national_emblem;
        return this;
    }

    public AttestationPerfectRequest setIdcard(String idcard) {
        this.idcard = idcard;
        return this;
    }

    public AttestationPerfectRequest setLicensePlate(String license_plate) {
        this.license_plate = license_plate;
        return this;
    }

    public AttestationPerfectRequest setPeopleCartPhoto(String people_cart_photo) {
        this.people_cart_photo = people_cart_photo;
        return this;
    }

    public AttestationPerfectRequest setQuasiDrivingType(String quasi_driving_type) {
        this.quasi_driving_type = quasi_driving_type;
        return this;
    }

    public AttestationPerfectRequest setSeatNum(String seat_num) {
        this.seat_num = seat_num;
        return this;
    }

    public AttestationPerfectRequest setTravelLicense(String travel_license) {
        this.travel_license = travel_license;
        return this;
    }

    public AttestationPerfectRequest setTravelLicenseBack(String travel_license_back) {
        this.travel_license_back = travel_license_back;
        return this;
    }

    public AttestationPerfectRequest setUseCarNature(String use_car_nature) {
        this.use_car_nature = use_car_nature;
        return this;
    }

    /**
     * Replaces the session id captured at construction. Passing null makes the field null, with no
     * fallback to LoginSession.
     */
    public AttestationPerfectRequest setUserId(String user_id) {
        this.user_id = user_id;
        return this;
    }

    public AttestationPerfectRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String c() {
        return "driver/attestationPerfect";
    }
}
