/*
 * Holds a driver's phone, name, score and order count, plus the vehicle's type, color, image and
 * plate, and turns the order count into a display label.
 */
package app.bean;

public class DriverInfo {

    public String phone;
    public String username;
    public double score;
    public String car_type;
    public int    order_num;
    public String car_color;
    /**
     * car_img is typed Object, so it accepts whatever value is set or parsed into it; callers must
     * check its type before using it as a string.
     */
    public Object car_img;
    public String license_plate;

    public void setCarImg(Object car_img) {
        this.car_img = car_img;
    }

    public Object getCarImg() {
        return car_img;
    }

    public String getCarType() {
        return car_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrderLabel() {
        // Counts above 1 give a label with the number, e.g. 3 gives 接单3次; counts of 1, 0 and below
        // all give the first-order label.
        if (order_num > 1) {
            return "接单" + order_num + "次";
        }
        return "首次接单";
    }

    public String getPhone() {
        return phone;
    }

    public double getScore() {
        return score;
    }

    public String getUsername() {
        return username;
    }

    public String getCarColor() {
        return car_color;
    }

    public void setCarType(String car_type) {
        this.car_type = car_type;
    }

    public void setLicensePlate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getLicensePlate() {
        return license_plate;
    }

    public int getOrderNum() {
        return order_num;
    }

    public void setCarColor(String car_color) {
        this.car_color = car_color;
    }

    public void setOrderNum(int order_num) {
        this.order_num = order_num;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
