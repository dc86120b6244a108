/*
 * Names a type and id to pay for, both fixed by the constructor, with an optional use_coupon that
 * stays null unless the chained setter is called; c() returns "prepay/alipay".
 */
package app.api.request;

import d.l.d.j.c_2;

public class AlipayRequest implements c_2 {
    public String use_coupon;
    public String type;
    public String id;



    public AlipayRequest(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public AlipayRequest setUseCoupon(String use_coupon) {
        this.use_coupon = use_coupon;
        return this;
    }

    @Override
    public String c() {
        return "prepay/alipay";
    }
}
