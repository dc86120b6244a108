/*
 * Pairs a phone number with a code through chained setters, for example new
 * CodeLoginRequest().setPhone(p).setCode(c). Nothing is read from LoginSession.
 */
package app.api.request;

import d.l.d.j.c_2;

public final class CodeLoginRequest implements c_2 {

    public String phone;
    public String code;

    public CodeLoginRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public CodeLoginRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String c() {
        return "login/login";
    }
}
