package com.dalvatro.ajin.http.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.dateutil.DateUtil;

import java.math.BigDecimal;

public class UserXCBean implements Parcelable {
    public String ut_id;
    public String user_id;

    public int status;
    public int order_state;
    public String status_txt;
    /**
     * Coordinates are stored as strings, and this class never converts them to numbers.
     */
    public String start_longitude;
    public String start_latitude;
    public String start_province;
    public String start_city;
    public String start_towns;
    public String start_address;
    public String end_longitude;
    public String end_latitude;
    public String end_province;
    public String end_city;

    public String end_towns;
    public String end_address;
    public String earliest_time; //最早时间
    public String latest_time; //最迟时间
    public String passenger_type; //乘客类型
    public String passenger_phone; //乘客电话

    /**
     * getTripTypeText maps the values 0, 1 and 2 to labels and sends every other value to a
     * fallback label.
     */
    public int trip_type;
    /**
     * The passenger count is a string, so nothing here checks that it is a number.
     */
    public String people_num; // 乘车人数
    public String mileage; //里程km

    public String pay_price; // 金额
    /**
     * Only getThankPriceValue turns this text into a number.
     */
    public String thank_price; // 感谢点
    public String explain; //说明

    /**
     * pay_state drives both isPaid and getPayStatusText.
     */
    public int pay_state; //支付状态，1 已支付
    public int order_num; //出行次数
    public String trip_order_id;

    public String reminder;


    public String send_user_name;
    public String send_user_phone;
    public String receive_user_name;
    public String receive_user_phone;
    public String goods_type; //物品类型
    public String goods_weight; //物品重量
    public String goods_imgs; //商品图片url
    public int order_type;
    public String take_code;//提货码

    /**
     * Returning 0 reports no special contents, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the forty fields in declaration order, the same order writeToParcel writes them. If
     * the two sides diverge, every later value is read into the wrong field or as the wrong type.
     */
    public UserXCBean(Parcel in) {
        ut_id = in.readString();
        user_id = in.readString();
        status = in.readInt();
        order_state = in.readInt();
        status_txt = in.readString();
        start_longitude = in.readString();
        start_latitude = in.readString();
        start_province = in.readString();
        start_city = in.readString();
        start_towns = in.readString();
        start_address = in.readString();
        end_longitude = in.readString();
        end_latitude = in.readString();
        end_province = in.readString();
        end_city = in.readString();
        end_towns = in.readString();
        end_address = in.readString();
        earliest_time = in.readString();
        latest_time = in.readString();
        passenger_type = in.readString();
        passenger_phone = in.readString();
        trip_type = in.readInt();
        people_num = in.readString();
        mileage = in.readString();
        pay_price = in.readString();
        thank_price = in.readString();
        explain = in.readString();
        pay_state = in.readInt();
        order_num = in.readInt();
        trip_order_id = in.readString();
        reminder = in.readString();

        // The goods-order fields continue the same stream right after reminder and are read even
        // when an order carries no goods data.
        send_user_name = in.readString();
        send_user_phone = in.readString();
        receive_user_name = in.readString();
        receive_user_phone = in.readString();
        goods_type = in.readString();
        goods_weight = in.readString();
        goods_imgs = in.readString();
        order_type = in.readInt();
        take_code = in.readString();
    }

    public static final Creator<UserXCBean> CREATOR = new Creator<UserXCBean>() {
        @Override
        public UserXCBean createFromParcel(Parcel in) {
            return new UserXCBean(in);
        }

        @Override
        public UserXCBean[] newArray(int size) {
            return new UserXCBean[size];
        }
    };

    /**
     * A static accessor that returns the same CREATOR instance the platform uses.
     */
    public static Parcelable.Creator<UserXCBean> getCreator() {
        return CREATOR;
    }

    public void setStartProvince(String startProvince) {
        start_province = startProvince;
    }

    public void setStartTowns(String startTowns) {
        start_towns = startTowns;
    }

    public void setStatusTxt(String waitText) {
        status_txt = waitText;
    }

    public void setTakeCode(String takeCode) {
        take_code = takeCode;
    }

    public String getPeopleNum() {
        return people_num;
    }

    public void setTripOrderId(String tripOrderId) {
        trip_order_id = tripOrderId;
    }

    public void setUserId(String userId) {
        user_id = userId;
    }

    public void setUtId(String ut_id) {
        this.ut_id = ut_id;
    }

    public String getSendUserName() {
        return send_user_name;
    }

    public String getSendUserPhone() {
        return send_user_phone;
    }

    /**
     * Delegates to DateUtil.substringAfter with start_address first and start_towns second. Null
     * or empty values are handled entirely by that call.
     */
    public String getFullStartAddress() {
       return   DateUtil.substringAfter(start_address, start_towns);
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

    public String getStartProvince() {
        return start_province;
    }

    public String getStartTowns() {
        return start_towns;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return status_txt;
    }

    public String getTakeCode() {
        return take_code;
    }

    public String getThankPrice() {
        return thank_price;
    }

    /**
     * Parses thank_price on each call with no error handling. "5.50" gives a BigDecimal of 5.50
     * with scale 2, an empty or non-numeric string throws NumberFormatException, and null throws
     * NullPointerException.
     */
    public BigDecimal getThankPriceValue() {
        return new BigDecimal(thank_price);
    }

    public String getTripOrderId() {
        return trip_order_id;
    }

    public int getTripType() {
        return trip_type;
    }

    /**
     * Labels come from a switch on trip_type: 0, 1 and 2 each return a fixed label, and any other
     * value, for example 5 or -1, returns the fallback label.
     */
    public String getTripTypeText() {
        switch (trip_type) {
            case 0:
                return "拼座";
            case 1:
                return "舒适拼";
            case 2:
                return "独享";
            default:
                return "未知";
        }
    }

    public String getUserId() {
        return user_id;
    }

    public String getUtId() {
        return ut_id;
    }

    public String getEarliestTime() {
        return earliest_time;
    }

    public void setOrderState(int order) {
        order_state = order;
    }

    public void setOrderType(int orderType) {
        order_type = orderType;
    }

    public String getEndLatitude() {
        return end_latitude;
    }

    public void setStatus(int i) {
        status = i;
    }

    public void setEndProvince(String endProvince) {
        end_province = endProvince;
    }

    public String getEndProvince() {
        return end_province;
    }

    public String getEndTowns() {
        return end_towns;
    }

    public String getExplain() {
        return explain;
    }

    public void setGoodsType(String goodsType) {
        goods_type = goodsType;
    }

    public String getGoodsType() {
        return goods_type;
    }

    public void setLatestTime(String latestTime) {
        latest_time = latestTime;
    }

    public void setMileage(String s) {
        mileage = s;
    }

    public void setPassengerPhone(String passengerPhone) {
        passenger_phone = passengerPhone;
    }

    public String getLatestTime() {
        return latest_time;
    }

    public void setPayPrice(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setPeopleNum(String pnum) {
        people_num = pnum;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so those cases give "". Otherwise the unit
     * is appended as is, so "12.5" gives "12.5km".
     */
    public String getMileageText() {
        if (!TextUtils.isEmpty(mileage)) {
            return mileage + "km";
        }
        return "";
    }

    public int getOrderNum() {
        return order_num;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public void setSendUserName(String sendUserName) {
        send_user_name = sendUserName;
    }

    public void setSendUserPhone(String sendUserPhone) {
        send_user_phone = sendUserPhone;
    }

    public int getOrderState() {
        return order_state;
    }

    /**
     * Writes the forty fields in the constructor's read order. The ints (status, order_state,
     * trip_type, pay_state, order_num, order_type) must stay at the same positions on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ut_id);
        dest.writeString(user_id);
        dest.writeInt(status);
        dest.writeInt(order_state);
        dest.writeString(status_txt);
        dest.writeString(start_longitude);
        dest.writeString(start_latitude);
        dest.writeString(start_province);
        dest.writeString(start_city);
        dest.writeString(start_towns);
        dest.writeString(start_address);
        dest.writeString(end_longitude);
        dest.writeString(end_latitude);
        dest.writeString(end_province);
        dest.writeString(end_city);
        dest.writeString(end_towns);
        dest.writeString(end_address);
        dest.writeString(earliest_time);
        dest.writeString(latest_time);
        dest.writeString(passenger_type);
        dest.writeString(passenger_phone);
        dest.writeInt(trip_type);
        dest.writeString(people_num);
        dest.writeString(mileage);
        dest.writeString(pay_price);
        dest.writeString(thank_price);
        dest.writeString(explain);
        dest.writeInt(pay_state);
        dest.writeInt(order_num);
        dest.writeString(trip_order_id);
        dest.writeString(reminder);
        dest.writeString(send_user_name);
        dest.writeString(send_user_phone);
        dest.writeString(receive_user_name);
        dest.writeString(receive_user_phone);
        dest.writeString(goods_type);
        dest.writeString(goods_weight);
        dest.writeString(goods_imgs);
        dest.writeInt(order_type);
        dest.writeString(take_code);
    }

    public int getOrderType() {
        return order_type;
    }

    public void setStartLatitude(String startLatitude) {
        start_latitude = startLatitude;
    }

    public void setStartLongitude(String startLongitude) {
        start_longitude = startLongitude;
    }

    /**
     * Only a pay_state of exactly 1 counts as paid.
     */
    public boolean isPaid() {
        return pay_state == 1;
    }

    /**
     * Built on isPaid, so the label follows the same rule: 1 gives the paid label, and 0 or any
     * other value gives the unpaid label.
     */
    public String getPayStatusText() {
        if (isPaid()) {
            return "已支付";
        } else {
            return "未支付";
        }
    }

    public String getPayPrice() {
        return pay_price;
    }

    public int getPayState() {
        return pay_state;
    }

    public void setThankPrice(String thankPrice) {
        thank_price = thankPrice;
    }

    public String getReceiveUserName() {
        return receive_user_name;
    }

    public String getReceiveUserPhone() {
        return receive_user_phone;
    }

    public String getReminder() {
        return reminder;
    }

    public void setEarliestTime(String earliestTime) {
        earliest_time = earliestTime;
    }

    /**
     * Same delegation as getFullStartAddress, using end_address and end_towns.
     */
    public String getFullEndAddress() {
        return   DateUtil.substringAfter(end_address, end_towns);
    }

    public String getEndCity() {
        return end_city;
    }

    public void setEndLatitude(String endLatitude) {
        end_latitude = endLatitude;
    }

    public String getEndLongitude() {
        return end_longitude;
    }

    public void setTripType(int tripType) {
        trip_type = tripType;
    }

    public void setEndTowns(String endTowns) {
        end_towns = endTowns;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGoodsImgs(String goodsImgs) {
        goods_imgs = goodsImgs;
    }

    public String getGoodsImgs() {
        return goods_imgs;
    }

    public void setGoodsWeight(String weight) {
        goods_weight = weight;
    }

    public String getGoodsWeight() {
        return goods_weight;
    }

    /**
     * The unit is appended with no empty check, so "8" gives "8公斤", an empty string gives the unit
     * alone, and null gives "null公斤".
     */
    public String getGoodsWeightText() {
        return goods_weight + "公斤";
    }

    public void setPassengerType(String passengerType) {
        passenger_type = passengerType;
    }

    public String getMileage() {
        return mileage;
    }

    public void setReceiveUserPhone(String receiveUserPhone) {
        receive_user_phone = receiveUserPhone;
    }

    /**
     * Uses the same rule as the profile bean's trip description, applied to this bean's own
     * order_num. 0 gives the first-trip label and 4 gives "出行4次".
     */
    public String getOrderNumText() {
        if (order_num == 0) {
            return "首次出行";
        }else{
            return "出行"+order_num+"次";
        }

    }

    public void setStartAddress(String startAddress) {
        start_address = startAddress;
    }

    public void setStartCity(String startCity) {
        start_city = startCity;
    }

    public String getPassengerPhone() {
        return passenger_phone;
    }

    public String getPassengerType() {
        return passenger_type;
    }

    public void setOrderNum(int orderNum) {
        order_num = orderNum;
    }

    public void setEndAddress(String endAddress) {
        end_address = endAddress;
    }

    public void setEndCity(String endCity) {
        end_city = endCity;
    }

    /**
     * Setting 1 makes isPaid true and switches getPayStatusText to the paid label; any other value
     * makes it unpaid.
     */
    public void setPayState(int i) {
        pay_state =  i;
    }

    public void setEndLongitude(String endLongitude) {
        end_longitude = endLongitude;
    }

    public void setReceiveUserName(String receiveUserName) {
        receive_user_name = receiveUserName;
    }
}
