/*
 * Collects a driver's vehicle details through chained setters, each of which stores one field and
 * returns the same object so calls can be strung together. c() returns the fixed string
 * "driver/addCart". No setter checks its input, so null or empty values are kept as given and any
 * field left unset stays null.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AddCartRequest implements c_2 {
    public String license_plate;
    public String seat_num;
    public String car_color;
    public String travel_license;
    public String travel_license_back;
    public String car_owner;
    public String car_img;
    /**
     * Read from LoginSession once, when the object is created; a later change of login does not
     * reach a request already built, and no setter here replaces it.
     */
    public String user_id = LoginSession.getId();
    public String people_cart_photo;
    public String car_type;
    public String use_car_nature;

    /**
     * Stores the value as given, including null or empty, and returns this for chaining.
     */
    public AddCartRequest setCarColor(String car_color) {
        this.car_color = car_color;
        return this;
    }

    public AddCartRequest setCarImg(String car_img) {
        this.car_img = car_img;
        return this;
    }

    public AddCartRequest setCarOwner(String car_owner) {
        this.car_owner = car_owner;
        return this;
    }

    public AddCartRequest setCarType(String car_type) {
        this.car_type = car_type;
        return this;
    }

    public AddCartRequest setLicensePlate(String license_plate) {
        this.license_plate = license_plate;
        return this;
    }

    public AddCartRequest setPeopleCartPhoto(String people_cart_photo) {
        this.people_cart_photo = people_cart_photo;
        return this;
    }

    public AddCartRequest setSeatNum(String seat_num) {
        this.seat_num = seat_num;
        return this;
    }

    public AddCartRequest setTravelLicense(String travel_license) {
        this.travel_license = travel_license;
        return this;
    }

    public AddCartRequest setTravelLicenseBack(String travel_license_back) {
        this.travel_license_back = travel_license_back;
        return this;
    }

    public AddCartRequest setUseCarNature(String use_car_nature) {
        this.use_car_nature = use_car_nature;
        return this;
    }

    @Override
    public String c() {
        return "driver/addCart";
    }
}
