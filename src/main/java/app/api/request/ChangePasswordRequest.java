/*
 * Bundles a phone number, a code and a password, each set by a chained setter that returns this;
 * any field not set stays null, and c() returns "user/password".
 */
package app.api.request;

import d.l.d.j.c_2;

public final class ChangePasswordRequest implements c_2 {



    public String code;
    public String password;
    public String  phone;

    public ChangePasswordRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public ChangePasswordRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public ChangePasswordRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String c() {
        return "user/password";
    }
}
