/*
 * Holds a phone and a password set by chained setters that return this; both stay null if unset,
 * and c() returns "user/login".
 */
package app.api.request;

import d.l.d.j.c_2;

public final class LoginRequest implements c_2 {

    public String password;
    public String phone;

    public LoginRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String c() {
        return "user/login";
    }
}
