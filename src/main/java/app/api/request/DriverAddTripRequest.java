/*
 * Collects a driver's new trip through void setters and checks most values as they are set: seats,
 * time window, start and end place with coordinates, and a few extras. Each checked setter stores
 * the value first and then calls toastIfEmpty. On a null or empty value, toastIfEmpty passes the
 * message to ToastUtils and sets isCheck to true, and the value is stored either way. A caller can
 * set every field and then read isCheck, since nothing here stops c() from being called when the
 * flag is true.
 */
package app.api.request;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import app.session.LoginSession;
import d.l.d.g.b_2;
import d.l.d.j.c_2;

public class DriverAddTripRequest implements c_2 {

    /**
     * Read from LoginSession when the object is built. setUserId can replace it, and it is never
     * checked for emptiness.
     */
    public String user_id = LoginSession.getId();
    public String driver_phone;
    public String seat_num;
    public String earliest_time;
    public String latest_time;
    public String start_address;
    public String start_business_area;
    public String start_city;
    public String start_towns;
    public String start_latitude;
    public String start_longitude;
    public String end_address;
    public String end_business_area;
    public String end_city;
    public String end_towns;
    public String end_latitude;
    public String end_longitude;
    public String explain;
    public String is_relatives;
    public String cart_id;
    public String start_province;
    public String end_province;
    /**
     * isCheck starts false, and only toastIfEmpty or setIsCheck change it. Once a checked setter
     * sees an empty value, the flag stays true until setIsCheck(false), even if the field is later
     * set to a good value.
     */
    @b_2
    public boolean isCheck;

    /**
     * Stores into cart_id without an emptiness check, as do setEarliestTime, setLatestTime,
     * setIsRelatives, setExplain and setUserId.
     */
    public void setCartId(String car_id) {
        this.cart_id = car_id;
    }

    public String getEarliestTime() {
        return earliest_time;
    }

    public void setEarliestTime(String earliest_time) {
        this.earliest_time = earliest_time;
    }

    public String getEndAddress() {
        return end_address;
    }

    public String getEndBusinessArea() {
        return end_business_area;
    }

    public String getEndCity() {
        return end_city;
    }

    public String getEndLatitude() {
        return end_latitude;
    }

    public String getEndLongitude() {
        return end_longitude;
    }

    public String getEndProvince() {
        return end_province;
    }

    //目的地
    public String getEndTowns() {
        return end_towns;
    }

    public String getExplain() {
        return explain;
    }

    public void setIsRelatives(String is_relatives) {
        this.is_relatives = is_relatives;
    }

    public void setLatestTime(String latest_time) {
        this.latest_time = latest_time;
    }

    public String getLatestTime() {
        return latest_time;
    }

    public String getSeatNum() {
        return seat_num;
    }

    /**
     * Checks after storing, so an empty string is still kept in seat_num while isCheck flips to
     * true.
     */
    public void setSeatNum(String seat_num) {
        this.seat_num = seat_num;
        toastIfEmpty("缺少车辆核载人数", seat_num);
    }

    public String getStartAddress() {
        return start_address;
    }

    public String getStartBusinessArea() {
        return start_business_area;
    }

    public String getStartCity() {
        return start_city;
    }

    public String getStartLatitude() {
        return start_latitude;
    }

    public String getStartLongitude() {
        return start_longitude;
    }

    public void setStartLongitude(String start_longitude) {
        this.start_longitude = start_longitude;
        toastIfEmpty("缺少起点经度", start_longitude);
    }

    public void setStartProvince(String start_province) {
        this.start_province = start_province;
        toastIfEmpty("缺少起点省名称", start_province);
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    // Shows the message and marks the request as failing validation when the value is empty
    public void toastIfEmpty(String x, String y) {
        if (TextUtils.isEmpty(y)) {
            ToastUtils.c(x);
            // Sets the flag but never clears it, so one empty value among all the setters is
            // enough to leave isCheck true.
            isCheck = true;
        }
    }

    public String getDriverPhone() {
        return driver_phone;
    }

    /**
     * Checks the field after assignment rather than the parameter; at that point the two hold the
     * same value.
     */
    public void setDriverPhone(String phone) {
        this.driver_phone = phone;
        toastIfEmpty("缺少司机手机号", driver_phone);
    }

    public void setEndAddress(String end_address) {
        this.end_address = end_address;
        toastIfEmpty("缺少终点附近地址", end_address);
    }

    public void setEndBusinessArea(String end_business_area) {
        this.end_business_area = end_business_area;
        toastIfEmpty("缺少终点附近商圈名", end_business_area);
    }

    public void setEndCity(String end_city) {
        this.end_city = end_city;
        toastIfEmpty("缺少终点市名", end_city);
    }

    public void setEndLatitude(String end_latitude) {
        this.end_latitude = end_latitude;
        toastIfEmpty("缺少终点纬度", end_latitude);
    }

    public void setEndLongitude(String end_longitude) {
        this.end_longitude = end_longitude;
        toastIfEmpty("缺少终点经度", end_longitude);
    }

    public void setEndProvince(String end_province) {
        this.end_province = end_province;
        toastIfEmpty("缺少终点省名", end_province);
    }

    public void setEndTowns(String end_towns) {
        this.end_towns = end_towns;
        toastIfEmpty("缺少终点区(县)名", end_towns);
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setStartAddress(String start_address) {
        this.start_address = start_address;
        toastIfEmpty("缺少起点地址", start_address);
    }

    public void setStartBusinessArea(String start_business_area) {
        this.start_business_area = start_business_area;
        toastIfEmpty("缺少起点附近商圈名", start_business_area);
    }

    public void setStartCity(String start_city) {
        this.start_city = start_city;
        toastIfEmpty("缺少起点市名称", start_city);
    }

    public void setStartLatitude(String start_latitude) {
        this.start_latitude = start_latitude;
        toastIfEmpty("缺少起点纬度", start_latitude);
    }

    public void setStartTowns(String start_towns) {
        this.start_towns = start_towns;
        toastIfEmpty("缺少起点区(县)名称", start_towns);
    }

    public String getStartProvince() {
        return start_province;
    }

    public String getStartTowns() {
        return start_towns;
    }

    /**
     * The only way to clear the flag. Call setIsCheck(false) before reusing an instance for a new
     * round of setters.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    public String c() {
        return "driver/addTrip";
    }
}
