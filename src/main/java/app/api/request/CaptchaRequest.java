/*
 * Holds a phone set by a chained setter, a timestamp this class never sets, and type defaulting to
 * "1"; c() returns "login/getCaptcha".
 */
package app.api.request;

import d.l.d.j.c_2;

public final class CaptchaRequest implements c_2 {
    /***手机号码*/
    public String phone;
    public String timestamp;

    public String type = "1";

    public CaptchaRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String c() {
        return "login/getCaptcha";
    }
}
