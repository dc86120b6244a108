/*
 * Sends only the session user id, read when the object is built; c() returns "coupon/getList".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class CouponListRequest implements c_2 {
    public String user_id = LoginSession.getId();

    @Override
    public String c() {
        return "coupon/getList";
    }
}
