/*
 * Holds one trip record and carries it between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds an instance by calling that constructor. The nested driver trip, user trip and comment
 * objects are written with writeParcelable and read back with their own class's loader.
 * driver_info is neither written nor read, so a copy made from a parcel has it null. The getters
 * and setters only read or assign the public fields.
 */
package com.dalvatro.ajin.http.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.bean.DriverInfo;

public class  User_getUserTripInfoApiBean implements Parcelable {

    public String id;
    public String ut_id;
    public String dt_id;
    /**
     * isPaid treats only the value 1 as paid, so the default 0 and any other code count as unpaid.
     */
    public int pay_state;
    public int user_id;
    public int driver_id;
    public String estimate_start_time;
    public String create_time;
    public String update_time;
    public int status;
    public String status_txt;
    public DriverXCBean driver_trip;
    public UserXCBean user_trip;
    public String comment_status;
    public CommentBean comment;
    // Not written to the parcel
    public DriverInfo driver_info;
    public int im_num;
    public int order_type;

    /**
     * Must read the same types in the same sequence as writeToParcel. Adding, removing or
     * reordering a field in only one of the two shifts every later read onto the wrong bytes.
     */
    public User_getUserTripInfoApiBean(Parcel in) {
        id = in.readString();
        ut_id = in.readString();
        dt_id = in.readString();
        pay_state = in.readInt();
        user_id = in.readInt();
        driver_id = in.readInt();
        estimate_start_time = in.readString();
        create_time = in.readString();
        update_time = in.readString();
        status = in.readInt();
        status_txt = in.readString();
        // Each nested bean is read with its own class's loader. A null that writeParcelable stored
        // comes back as null.
        driver_trip = in.readParcelable(DriverXCBean.class.getClassLoader());
        user_trip = in.readParcelable(UserXCBean.class.getClassLoader());
        comment_status = in.readString();
        comment = in.readParcelable(CommentBean.class.getClassLoader());
        // These two ints come last in the parcel, after the comment object, matching the end of
        // writeToParcel.
        im_num = in.readInt();
        order_type = in.readInt();
    }

    /**
     * The Parcelable machinery looks up this static field by its name to build instances. newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Creator<User_getUserTripInfoApiBean> CREATOR = new Creator<User_getUserTripInfoApiBean>() {
        @Override
        public User_getUserTripInfoApiBean createFromParcel(Parcel in) {
            return new User_getUserTripInfoApiBean(in);
        }

        @Override
        public User_getUserTripInfoApiBean[] newArray(int size) {
            return new User_getUserTripInfoApiBean[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance, not a new one.
     */
    public static Creator<User_getUserTripInfoApiBean> getCreator() {
        return CREATOR;
    }

    public void setDriverId(int driverId) {
        this.driver_id = driverId;
    }

    public void setImNum(int im_num) {
        this.im_num = im_num;
    }

    public void setOrderType(int order_type) {
        this.order_type = order_type;
    }

    public void setPayState(int pay_state) {
        this.pay_state = pay_state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public void setUpdateTime(String update_time) {
        this.update_time = update_time;
    }

    public void setUtId(String ut_id) {
        this.ut_id = ut_id;
    }

    public String getEstimateStartTime() {
        return estimate_start_time;
    }

    public String getId() {
        return id;
    }

    public int getImNum() {
        return im_num;
    }

    public int getOrderType() {
        return order_type;
    }

    /**
     * For example, pay_state 1 gives true, while 0 or 2 give false.
     */
    public boolean isPaid() {
        return pay_state == 1;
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

    public UserXCBean getUserTrip() {
        return user_trip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seventeen values in the order the Parcel constructor reads them. driver_info is
        // left out, and flags are passed on unchanged to the three nested beans.
        dest.writeString(id);
        dest.writeString(ut_id);
        dest.writeString(dt_id);
        dest.writeInt(pay_state);
        dest.writeInt(user_id);
        dest.writeInt(driver_id);
        dest.writeString(estimate_start_time);
        dest.writeString(create_time);
        dest.writeString(update_time);
        dest.writeInt(status);
        dest.writeString(status_txt);
        dest.writeParcelable(driver_trip, flags);
        dest.writeParcelable(user_trip, flags);
        dest.writeString(comment_status);
        dest.writeParcelable(comment, flags);
        dest.writeInt(im_num);
        dest.writeInt(order_type);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened contents hold no file descriptors.
        return 0;
    }

    public String getUtId() {
        return ut_id;
    }

    public void setDriverTrip(DriverXCBean driver_trip) {
        this.driver_trip = driver_trip;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public void setDtId(String dt_id) {
        this.dt_id = dt_id;
    }

    public int getDriverId() {
        return driver_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTxt(String status_txt) {
        this.status_txt = status_txt;
    }

    public DriverXCBean getDriverTrip() {
        return driver_trip;
    }

    public String getDtId() {
        return dt_id;
    }

    public void setUserTrip(UserXCBean user_trip) {
        this.user_trip = user_trip;
    }

    public String getCommentStatus() {
        return comment_status;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setEstimateStartTime(String estimate_start_time) {
        this.estimate_start_time = estimate_start_time;
    }

    /**
     * Returns only what setDriverInfo stored on this instance, because the field never goes
     * through the parcel.
     */
    public DriverInfo getDriverInfo() {
        return driver_info;
    }

    public void setDriverInfo(DriverInfo driver_info) {
        this.driver_info = driver_info;
    }

    public void setCommentStatus(String comment_status) {
        this.comment_status = comment_status;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }
}
