/*
 * Has the same three fields as the password change, phone, code and password, set through chained
 * setters returning this; unset ones stay null, and c() returns "user/register".
 */
package app.api.request;

import d.l.d.j.c_2;

public final class RegisterRequest implements c_2 {


    public String code;
    public String password;
    public String phone;

    public RegisterRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String c() {
        return "user/register";
    }
}
