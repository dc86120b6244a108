/*
 * Collects a driver's identity and vehicle details through plain setters and getters, with no
 * check on any value. user_id is read from LoginSession once, when the object is built, so a later
 * change of login is not reflected. c() returns one fixed path.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AttestationInitialRequest implements c_2 {

    /**
     * Initialised before any constructor body runs, and this class has no setter to replace it.
     */
    public String user_id = LoginSession.getId();
    public String username;
    public String idcard;
    public String car_type;
    public String car_color;
    public String car_owner;
    public String license_plate;
    public String use_car_nature;
    public String quasi_driving_type;

    /**
     * Each accessor reads or writes exactly one field, and a getter returns null until its
     * matching setter has been called.
     */
    public String getCarColor() {
        return car_color;
    }

    public String getCarOwner() {
        return car_owner;
    }

    public void setCarType(String car_type) {
        this.car_type = car_type;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setQuasiDrivingType(String quasi_driving_type) {
        this.quasi_driving_type = quasi_driving_type;
    }

    public String getQuasiDrivingType() {
        return quasi_driving_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setCarColor(String car_color) {
        this.car_color = car_color;
    }

    public void setCarOwner(String car_owner) {
        this.car_owner = car_owner;
    }

    public String getCarType() {
        return car_type;
    }

    public void setLicensePlate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getLicensePlate() {
        return license_plate;
    }

    public void setUseCarNature(String use_car_nature) {
        this.use_car_nature = use_car_nature;
    }

    public String getUseCarNature() {
        return use_car_nature;
    }

    @Override
    public String c() {
        return "driver/attestationInitial";
    }
}
