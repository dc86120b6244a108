/*
 * Pairs the session user id, read at construction, with an int status; c() returns
 * "coupon/myCoupon".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class MyCouponRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public int status;

    /**
     * Leaves status at its default of 0.
     */
    public MyCouponRequest() {
        this.status = status;
    }

    public MyCouponRequest(int status) {
        this.status = status;
    }

    @Override
    public String c() {
            return "coupon/myCoupon";
    }
}
