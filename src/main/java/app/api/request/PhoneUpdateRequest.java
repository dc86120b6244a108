/*
 * Holds a phone, a code and a preCode, each set by a chained setter that returns this; any field
 * not set stays null, and c() returns "user/phone".
 */
package app.api.request;

import d.l.d.j.c_2;

public final class PhoneUpdateRequest implements c_2 {

    /***验证码*/
    public String code;
    /***手机号码*/
    public String phone;
    public String preCode;

    public PhoneUpdateRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneUpdateRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneUpdateRequest setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }

    @Override
    public String c() {
        return "user/phone";
    }
}
