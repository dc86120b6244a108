/*
 * Collects a driver's verification record: id card, both driving-licence pages, permitted vehicle
 * class, owner, plate, usage, vehicle image, type and color, a travel licence, a reason text and
 * two int status stages. isApproved combines the two stages and reports approval only when both
 * have reached 2. Most string fields start as empty strings, so reading them before any setter
 * gives "" rather than null.
 */
package app.bean;

public class DriverAuth {

    /**
     * id and user_id are ints defaulting to 0; nothing here checks that they are set.
     */
    public int     id;
    public String  idcard = "";//身份证
    public String  driver_license_homepage = "";//驾驶证首页url
    public String  driver_license_subpage = "";//驾驶证副页url
    public String  quasi_driving_type = "";//准驾类型
    public String  car_owner = "";//车主
    public String  license_plate = "";//车牌号
    public String  use_car_nature = "";
    public String  car_img = "";
    public String  car_type = "";
    public String  car_color = "";
    /**
     * initial_status and perfect_status default to 0, which isApproved treats as not approved.
     */
    public int initial_status;//初级状态
    /**
     * reason and travel_license have no initializer, so unlike the other strings they read null
     * until set; username is initialized like the rest.
     */
    public String reason;
    public String  travel_license;//旅运证url
    public int perfect_status;//完成状态
    public String  username = "";
    public int user_id;

    public void setId(int id) {
        this.id = id;
    }

    public void setInitialStatus(int initialStatus) {
        this.initial_status = initialStatus;
    }

    public void setPerfectStatus(int perfectStatus) {
        this.perfect_status = perfectStatus;
    }

    public void setUserId(int userId) {
        this.user_id = userId;
    }

    public boolean isApproved() {
        // Both stages must equal 2. For example, initial 2 with perfect 1 gives false, and so does
        // any other value such as 3.
        return initial_status == 2 && perfect_status == 2;
    }

    public String getDriverLicenseHomepage() {
        return driver_license_homepage;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTravelLicense(String travelLicense) {
        this.travel_license = travelLicense;
    }

    public int getPerfectStatus() {
        return perfect_status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getReason() {
        return reason;
    }

    public String getTravelLicense() {
        return travel_license;
    }

    public String getUseCarNature() {
        return use_car_nature;
    }

    public int getUserId() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getCarColor() {
        return car_color;
    }

    public String getCarImg() {
        return car_img;
    }

    public String getCarOwner() {
        return car_owner;
    }

    public String getCarType() {
        return car_type;
    }

    public void setDriverLicenseHomepage(String driverLicenseHomepage) {
        this.driver_license_homepage = driverLicenseHomepage;
    }

    public void setDriverLicenseSubpage(String driverLicenseSubpage) {
        this.driver_license_subpage = driverLicenseSubpage;
    }

    public String getDriverLicenseSubpage() {
        return driver_license_subpage;
    }

    public void setLicensePlate(String licensePlate) {
        this.license_plate = licensePlate;
    }

    public void setQuasiDrivingType(String quasiDrivingType) {
        this.quasi_driving_type = quasiDrivingType;
    }

    public int getInitialStatus() {
        return initial_status;
    }

    public String getLicensePlate() {
        return license_plate;
    }

    public void setUseCarNature(String useCarNature) {
        this.use_car_nature = useCarNature;
    }

    public String getQuasiDrivingType() {
        return quasi_driving_type;
    }

    public void setCarColor(String carColor) {
        this.car_color = carColor;
    }

    public void setCarImg(String carImg) {
        this.car_img = carImg;
    }

    public void setCarOwner(String carOwner) {
        this.car_owner = carOwner;
    }

    public void setCarType(String carType) {
        this.car_type = carType;
    }
}
