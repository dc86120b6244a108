/*
 * Carries a code with the session user's id and phone, both read from LoginSession when the object
 * is built; c() returns "user/cancellation".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class CancellationRequest implements c_2 {
    public String code;
    public String user_id = LoginSession.getId();
    public String phone = LoginSession.getPhone();
    public CancellationRequest setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String c() {
        return "user/cancellation";
    }
}
