/*
 * Holds one registered vehicle: type, plate, color, image, usage nature, owner name, id, user id,
 * seat count and added time. Every field, including the ids and the seat count, is a string that
 * stays null until set, so numeric use needs parsing by the caller. Fields keep snake_case names
 * while the accessors are camelCase; a field-based serializer uses the field names.
 */
package app.bean;

public class CarInfo {

    public String car_type;
    public String license_plate;
    public String car_color;
    public String car_img;
    public String use_car_nature;
    public String car_user_name;
    public String id;
    public String user_id;
    /**
     * seat_num is text; Integer.parseInt on it throws NumberFormatException for an empty or
     * non-numeric value.
     */
    public String seat_num;
    /**
     * add_time is kept as the raw string; no date parsing happens here.
     */
    public String add_time;

    public String getAddTime() {
        return add_time;
    }

    public String getCarColor() {
        return car_color;
    }

    public String getCarImg() {
        return car_img;
    }

    public String getCarType() {
        return car_type;
    }

    public String getCarUserName() {
        return car_user_name;
    }

    public String getId() {
        return id;
    }

    public String getLicensePlate() {
        return license_plate;
    }

    public String getSeatNum() {
        return seat_num;
    }

    public String getUseCarNature() {
        return use_car_nature;
    }

    public String getUserId() {
        return user_id;
    }

    public void setAddTime(String add_time) {
        this.add_time = add_time;
    }

    public void setCarColor(String car_color) {
        this.car_color = car_color;
    }

    public void setCarImg(String car_img) {
        this.car_img = car_img;
    }

    public void setCarType(String car_type) {
        this.car_type = car_type;
    }

    public void setCarUserName(String car_user_name) {
        this.car_user_name = car_user_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicensePlate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setSeatNum(String seat_num) {
        this.seat_num = seat_num;
    }

    public void setUseCarNature(String use_car_nature) {
        this.use_car_nature = use_car_nature;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }
}
