/*
 * Pairs a mileage string with an order_type string, both fixed at construction and unchecked; c()
 * returns "goods/getGoodsOrderPrice".
 */
package app.api.request;

import d.l.d.j.c_2;

public class OrderPriceRequest implements c_2 {
    public String mileage;//马路距离
    public String order_type;

    public OrderPriceRequest(String mileage, String order_type) {
        this.mileage = mileage;
        this.order_type = order_type;
    }

    @Override
    public String c() {
        return "goods/getGoodsOrderPrice";
    }
}
