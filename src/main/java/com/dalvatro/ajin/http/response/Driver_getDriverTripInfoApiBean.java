/*
 * Holds one trip order as the driver side sees it, so it can be passed between Android components
 * inside a Parcel. The user's trip, the driver's trip and the user's profile are nested inside it
 * as Parcelable beans. The Parcel constructor and writeToParcel handle the same fields in the same
 * order, which differs from the declaration order, and CREATOR wraps that constructor for the
 * platform. The rest is getters and setters over public fields, plus isPaid, which reads pay_state
 * as a flag.
 */
package com.dalvatro.ajin.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class Driver_getDriverTripInfoApiBean implements Parcelable {


    public String id;
    public String ut_id;
    public String dt_id;
    public int order_state;
    public int user_state;
    public int driver_state;

    /**
     * Nested beans can be null: writeParcelable writes a null marker, and readParcelable gives
     * null back for it.
     */
    public UserXCBean user_trip;
    public UserInfoBean user_info;

    public DriverXCBean driver_trip;

    /**
     * The price stays as text and is never parsed in this class.
     */
    public String pay_price;
    public int pay_state;

    public int cancel_type;
    public String estimate_start_time;

    public String create_time;
    public String update_time;
    public int order_type;
    public int im_num;
    public int status;
    public String status_txt;
    public int user_id;
    public int driver_id; //司机id


    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so any field added, removed or moved on one side must be matched on the other.
     * Otherwise every later value lands in the wrong field or is read as the wrong type.
     */
    public Driver_getDriverTripInfoApiBean(Parcel in) {
        id = in.readString();
        ut_id = in.readString();
        dt_id = in.readString();
        order_state = in.readInt();
        user_state = in.readInt();
        driver_state = in.readInt();
        pay_state = in.readInt();
        user_id = in.readInt();
        driver_id = in.readInt();
        estimate_start_time = in.readString();
        create_time = in.readString();
        status = in.readInt();
        status_txt = in.readString();
        pay_price = in.readString();
        // Each nested bean is read with its own class's loader so the platform can find that
        // class's CREATOR.
        driver_trip = in.readParcelable(DriverXCBean.class.getClassLoader());
        user_trip = in.readParcelable(UserXCBean.class.getClassLoader());
        user_info = in.readParcelable(UserInfoBean.class.getClassLoader());
        cancel_type = in.readInt();
        update_time = in.readString();
        order_type = in.readInt();
        im_num = in.readInt();
    }

    /**
     * The platform finds this object by the name CREATOR when it unparcels the type. newArray
     * returns an array of the requested size holding only nulls.
     */
    public static final Creator<Driver_getDriverTripInfoApiBean> CREATOR = new Creator<Driver_getDriverTripInfoApiBean>() {
        @Override
        public Driver_getDriverTripInfoApiBean createFromParcel(Parcel in) {
            return new Driver_getDriverTripInfoApiBean(in);
        }

        @Override
        public Driver_getDriverTripInfoApiBean[] newArray(int size) {
            return new Driver_getDriverTripInfoApiBean[size];
        }
    };

    public String getUtId() {
        return ut_id;
    }

    public int getCancelType() {
        return cancel_type;
    }

    public void setDtId(String dt_id) {
        this.dt_id = dt_id;
    }

    public void setDriverState(int driver_state) {
        this.driver_state = driver_state;
    }

    public void setImNum(int im_num) {
        this.im_num = im_num;
    }

    public void setPayPrice(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setOrderType(int order_type) {
        this.order_type = order_type;
    }

    public void setUpdateTime(String update_time) {
        this.update_time = update_time;
    }

    public void setUtId(String ut_id) {
        this.ut_id = ut_id;
    }

    public String getId() {
        return id;
    }

    public int getImNum() {
        return im_num;
    }

    public int getOrderState() {
        return order_state;
    }

    public int getOrderType() {
        return order_type;
    }

    /**
     * Only a pay_state of exactly 1 counts as paid, so 0, 2 or -1 all give false.
     */
    public boolean isPaid() {
        return pay_state == 1;
    }

    public String getPayPrice() {
        return pay_price;
    }

    public int getPayState() {
        return pay_state;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return status_txt;
    }

    public String getUpdateTime() {
        return update_time;
    }

    public int getUserId() {
        return user_id;
    }

    /**
     * Write order is the id strings, the three state ints, then pay_state, user_id, driver_id, the
     * start and create times, status, status_txt, pay_price, the three nested beans, and
     * cancel_type, update_time, order_type and im_num last. It must stay identical to the
     * constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ut_id);
        dest.writeString(dt_id);
        dest.writeInt(order_state);
        dest.writeInt(user_state);
        dest.writeInt(driver_state);
        dest.writeInt(pay_state);
        dest.writeInt(user_id);
        dest.writeInt(driver_id);
        dest.writeString(estimate_start_time);
        dest.writeString(create_time);
        dest.writeInt(status);
        dest.writeString(status_txt);
        dest.writeString(pay_price);
        // The flags argument is passed unchanged into each nested bean's own writeToParcel.
        dest.writeParcelable(driver_trip, flags);
        dest.writeParcelable(user_trip, flags);
        dest.writeParcelable(user_info, flags);
        dest.writeInt(cancel_type);
        dest.writeString(update_time);
        dest.writeInt(order_type);
        dest.writeInt(im_num);
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public UserInfoBean getUserInfo() {
        return user_info;
    }

    public int getUserState() {
        return user_state;
    }

    public UserXCBean getUserTrip() {
        return user_trip;
    }

    public void setCancelType(int cancelInt) {
        cancel_type = cancelInt;
    }

    public void setDriverId(int driverId) {
        driver_id = driverId;

    }

    public int getDriverId() {
        return driver_id;
    }

    public void setId(String orderId) {
        id = orderId;
    }

    public DriverXCBean getDriverTrip() {
        return driver_trip;
    }

    public void setStatusTxt(String waitText) {
        status_txt = waitText;
    }

    public String getDtId() {
        return dt_id;
    }

    public String getEstimateStartTime() {
        return estimate_start_time;
    }

    public void setUserId(int userId) {
        user_id = userId;
    }

    public void setUserState(int i) {
        user_state = i;
    }

    public void setUserTrip(UserXCBean trip) {
        user_trip = trip;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setEstimateStartTime(String estimateStartTime) {
        this.estimate_start_time = estimateStartTime;
    }

    public int getDriverState() {
        return driver_state;
    }

    public void setOrderState(int i) {
        order_state = i;
    }

    public void setPayState(int i) {
        pay_state = i;
    }

    public void setStatus(int i) {
        status = i;
    }

    public void setDriverTrip(DriverXCBean driverXC) {
        driver_trip = driverXC;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.user_info = userInfo;
    }

    public void setCreateTime(String createTime) {
        create_time = createTime;
    }
}
