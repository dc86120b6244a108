/*
 * Represents one coupon held by a user, with a name, face value, validity times and a status code.
 * It turns the stored value into a BigDecimal on demand and maps the status code to a display
 * label. A separate status_text field holds whatever text is set on it.
 */
package app.bean;

import java.math.BigDecimal;

public class Coupon {
    public int status;		    // 状态：1-未使用，2-已使用，3-已过期
    public String name;		// 优惠券名称
    public String value;		// 面值
    public String add_time;	// 优惠券添加时间
    public String end_time;	// 到期时间
    public String start_time;	// 开始使用时间
    public String coupon_id;
    public String id;		    // 该优惠券表的id
    public String user_id;	// 用户id
    /**
     * status_text is stored as given and is not tied to getStatusLabel, which derives its text
     * from status alone.
     */
    public String status_text;

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCouponId() {
        return coupon_id;
    }

    public String getEndTime() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUserId() {
        return user_id;
    }

    public BigDecimal getValueAsBigDecimal() {
        // new BigDecimal throws NullPointerException when value is null and NumberFormatException
        // when value is not a decimal number; "12.50" becomes 12.50 with scale 2.
        return new BigDecimal(value);
    }

    public String getAddTime() {
        return add_time;
    }

    public void setCouponId(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setEndTime(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String start_time) {
        this.start_time = start_time;
    }

    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    public String getStatusLabel() {
        // Statuses 1, 2 and 3 give the three labels listed beside the field; any other value,
        // including 0 before setStatus, gives an empty string.
        if (status == 1) {
            return "未使用";
        }
        if (status == 2) {
            return "已使用";
        }
        if (status == 3) {
            return "已过期";
        }
        return "";
    }

    public String getStatusText() {
        return status_text;
    }

    public void setAddTime(String add_time) {
        this.add_time = add_time;
    }
}
