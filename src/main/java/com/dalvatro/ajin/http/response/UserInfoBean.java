package com.dalvatro.ajin.http.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Being final, the class cannot be subclassed, so the thirteen-field Parcel layout below is its
 * whole serialized form.
 */
public final class UserInfoBean implements Parcelable {


    public String id;

    public String username;

    public String phone;

    public String nickname;

    public String avatar;

    public int order_num; // 出行次数

    //积分
    public String integral;

    /**
     * Like integral, turnover and credit, this figure is stored and returned as text, with no
     * parsing or formatting here.
     */
    public String commission_all;

    public String parent_name;
    public String parent_phone;

    /**
     * The token is flattened into the Parcel together with the other profile fields.
     */
    public String login_token;

    public String turnover;

    public String credit;

    /**
     * The read order differs from the declaration order: phone comes before username, and
     * login_token comes before order_num. writeToParcel follows this same sequence, and both must
     * change together.
     */
    public UserInfoBean(Parcel in) {
        id = in.readString();
        this.phone = in.readString();
        username = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        login_token = in.readString();
        order_num = in.readInt();
        integral = in.readString();
        turnover = in.readString();
        credit = in.readString();
        parent_name = in.readString();
        parent_phone = in.readString();
        commission_all = in.readString();
    }

    /**
     * The platform looks up this CREATOR to rebuild instances through the Parcel constructor.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public void setOrderNum(int order) {
        order_num = order;
    }

    public String getCommissionAll() {
        return commission_all;
    }

    public String getCredit() {
        return credit;
    }

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setLoginToken(String loginToken) {
        login_token = loginToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentName(String parentName) {
        parent_name = parentName;
    }

    public void setParentPhone(String parentPhone) {
        parent_phone = parentPhone;
    }

    /**
     * A count of 0 gives the first-trip label. Any other value is put between the two fixed text
     * pieces, so 3 gives "出行3次" and a negative count is printed as it is.
     */
    public String getTripDesc() {
        if (order_num == 0) {
            return "首次出行";
        }else{
            return "出行"+order_num+"次";
        }
    }

    public String getParentName() {
        return parent_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getParentPhone() {
        return parent_phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them, with order_num as the
     * only int among twelve strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(username);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(login_token);
        dest.writeInt(order_num);
        dest.writeString(integral);
        dest.writeString(turnover);
        dest.writeString(credit);
        dest.writeString(parent_name);
        dest.writeString(parent_phone);
        dest.writeString(commission_all);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCommissionAll(String commissionAll) {
        commission_all = commissionAll;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getLoginToken() {
        return login_token;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderNum() {
        return order_num;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
