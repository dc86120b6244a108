/*
 * Mirrors AlipayRequest: type and id come from the constructor, use_coupon stays null unless the
 * chained setter is called, and c() returns "prepay/wxpay".
 */
package app.api.request;

import d.l.d.j.c_2;

public class WxPayRequest implements c_2 {

    public String use_coupon;
    public String type;
    public String id;


    public WxPayRequest(String type, String id) {
        this.type = type;
        this.id = id;
    }


    public WxPayRequest setUseCoupon(String use_coupon) {
        this.use_coupon = use_coupon;
        return this;
    }

    @Override
    public String c() {
        return "prepay/wxpay";
    }
}
