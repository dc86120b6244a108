/*
 * Pairs a coupon_id from the constructor with the session user id captured at construction; c()
 * returns "coupon/couponReceive".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class CouponReceiveRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public String coupon_id;

    public CouponReceiveRequest(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    @Override
    public String c() {
            return "coupon/couponReceive";
    }
}
