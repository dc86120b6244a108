/*
 * Gathers a goods order's sender, receiver, route endpoints, weight, type, time window and
 * distance, and checks required values as they are set. Each required setter stores its argument
 * and, when the argument is null or empty, raises the shared isCheck flag and passes a Chinese
 * message naming the missing item to ToastUtils.c. Nothing in the class clears isCheck, so one
 * empty value keeps isCheck() true for the life of the object. Fields whose setters are never
 * called are not checked at all. c() returns the fixed string "goods/addGoods".
 */
package app.api.request;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import app.session.LoginSession;
import d.l.d.g.b_2;
import d.l.d.j.c_2;

public class AddGoodsRequest implements c_2 {
    public String earliest_time;
    public String send_user_name;
    public String send_user_phone;
    public String receive_user_name;
    public String receive_user_phone;
    public String start_province;
    public String start_city;
    public String start_towns;
    public String start_address;
    public String start_latitude;
    public String start_longitude;
    public String end_province;
    public String end_city;
    public String end_towns;
    public String end_address;
    public String end_latitude;
    public String end_longitude;
    public String goods_weight;
    public String goods_imgs;
    public String goods_type;
    /**
     * Read from LoginSession when the object is built; only setUserId changes it afterwards.
     */
    public String user_id = LoginSession.getId();
    public String explain;
    public String thank_price;
    public String latest_time;
    public String mileage;
    // set once a required field was given empty
    @b_2
    public boolean isCheck;

    /**
     * Returns true if any required setter has received a null or empty value since construction;
     * for example, after setGoodsWeight(null) it stays true whatever is set later.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Leaves every field except user_id null, and isCheck starts false, so a request whose setters
     * were never called reports nothing missing.
     */
    public AddGoodsRequest() {


    }

    /**
     * Stores the value first, even when empty, so the field is always overwritten; only then, if
     * TextUtils.isEmpty finds it null or zero-length, sets isCheck and passes a
     * missing-destination-address message to ToastUtils.c. Example: setEndAddress("") leaves
     * end_address as "" and isCheck true; a later setEndAddress("No. 1 Road") replaces the
     * address, but isCheck stays true.
     */
    public void setEndAddress(String end_address) {
        this.end_address = end_address;
        if (TextUtils.isEmpty(end_address)) {
            isCheck = true;
            ToastUtils.c("缺少终点地址");
            return;
        }
    }

    public void setEndCity(String end_city) {
        this.end_city = end_city;
        if (TextUtils.isEmpty(end_city)) {
            isCheck = true;
            ToastUtils.c("缺少终点市参数");
            return;
        }
    }

    /**
     * The latitude and longitude setters share one message, so two empty coordinates pass the same
     * text to ToastUtils.c twice.
     */
    public void setEndLatitude(String end_latitude) {
        this.end_latitude = end_latitude;
        if (TextUtils.isEmpty(end_latitude)) {
            isCheck = true;
            ToastUtils.c("缺少终点经纬度");
            return;
        }
    }

    public void setEndLongitude(String end_longitude) {
        this.end_longitude = end_longitude;
        if (TextUtils.isEmpty(end_longitude)) {
            isCheck = true;
            ToastUtils.c("缺少终点经纬度");
            return;
        }
    }

    public void setEndProvince(String end_province) {
        this.end_province = end_province;
        if (TextUtils.isEmpty(end_province)) {
            isCheck = true;
            ToastUtils.c("缺少终点省参数");
            return;
        }
    }

    public void setEndTowns(String end_towns) {
        this.end_towns = end_towns;
        if (TextUtils.isEmpty(end_towns)) {
            isCheck = true;
            ToastUtils.c("缺少终点区参数");
            return;
        }
    }

    /**
     * setExplain, setGoodsImgs, setThankPrice and setUserId store their value with no emptiness
     * check and never touch isCheck.
     */
    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGoodsImgs(String goods_imgs) {
        this.goods_imgs = goods_imgs;
    }

    public void setGoodsType(String goods_type) {
        this.goods_type = goods_type;
        if (TextUtils.isEmpty(goods_type)) {
            isCheck = true;
            ToastUtils.c("缺少物品类型");
            return;
        }
    }

    public void setGoodsWeight(String goods_weight) {
        this.goods_weight = goods_weight;
        if (TextUtils.isEmpty(goods_weight)) {
            isCheck = true;
            ToastUtils.c("缺少物品重量");
            return;
        }
    }

    public void setLatestTime(String latest_time) {
        this.latest_time = latest_time;
        if (TextUtils.isEmpty(latest_time)) {
            isCheck = true;
            ToastUtils.c("缺少最晚收件时间");
            return;
        }
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
        if (TextUtils.isEmpty(mileage)) {
            isCheck = true;
            ToastUtils.c("缺少行程距离参数");
            return;
        }
    }

    public void setReceiveUserName(String receive_user_name) {
        this.receive_user_name = receive_user_name;
        if (TextUtils.isEmpty(receive_user_name)) {
            isCheck = true;
            ToastUtils.c("缺少收货人姓名");
            return;
        }
    }

    public void setReceiveUserPhone(String receive_user_phone) {
        this.receive_user_phone = receive_user_phone;
        if (TextUtils.isEmpty(receive_user_phone)) {
            isCheck = true;
            ToastUtils.c("缺少收货人电话");
            return;
        }
    }

    public void setSendUserName(String send_user_name) {
        this.send_user_name = send_user_name;
        if (TextUtils.isEmpty(send_user_name)) {
            isCheck = true;
            ToastUtils.c("缺少发货人姓名");
            return;
        }
    }

    public void setSendUserPhone(String send_user_phone) {
        this.send_user_phone = send_user_phone;
        if (TextUtils.isEmpty(send_user_phone)) {
            isCheck = true;
            ToastUtils.c("缺少发货人电话");
            return;
        }
    }

    public void setStartAddress(String start_address) {
        this.start_address = start_address;
        if (TextUtils.isEmpty(start_address)) {
            isCheck = true;
            ToastUtils.c("缺少起始点地址");
            return;
        }
    }

    public void setStartCity(String start_city) {
        this.start_city = start_city;
        if (TextUtils.isEmpty(start_city)) {
            isCheck = true;
            ToastUtils.c("缺少市参数");
            return;
        }
    }

    public void setStartLatitude(String start_latitude) {
        this.start_latitude = start_latitude;
        if (TextUtils.isEmpty(start_latitude)) {
            isCheck = true;
            ToastUtils.c("缺少起始点经纬度");
            return;
        }
    }

    public void setStartLongitude(String start_longitude) {
        this.start_longitude = start_longitude;
        if (TextUtils.isEmpty(start_longitude)) {
            isCheck = true;
            ToastUtils.c("缺少起始点经纬度");
            return;
        }
    }

    public void setStartProvince(String start_province) {
        this.start_province = start_province;
        if (TextUtils.isEmpty(start_province)) {
            isCheck = true;
            ToastUtils.c("缺少省参数");
            return;
        }
    }

    public void setStartTowns(String start_towns) {
        this.start_towns = start_towns;
        if (TextUtils.isEmpty(start_towns)) {
            isCheck = true;
            ToastUtils.c("缺少区参数");
            return;
        }
    }

    public void setThankPrice(String thank_price) {
        this.thank_price = thank_price;
    }

    /**
     * Replaces the session id read at construction; null is stored as is.
     */
    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Checked like the other required fields; call order does not matter for the flag, since
     * isCheck is only ever set to true.
     */
    public void setEarliestTime(String earliest_time) {
        this.earliest_time = earliest_time;
        if (TextUtils.isEmpty(earliest_time)) {
            isCheck = true;
            ToastUtils.c("缺少最早收件时间");
            return;
        }
    }

    /**
     * Does not read isCheck, so it returns the same string whether or not a required field was
     * empty.
     */
    @Override
    public String c() {
        return "goods/addGoods";
    }
}
