/*
 * Carries only a trip order id fixed at construction; c() returns "goods/takeGoods".
 */
package app.api.request;

import d.l.d.j.c_2;

public class TakeGoodsRequest implements c_2 {
    public String trip_orders_id;

    public TakeGoodsRequest(String trip_orders_id) {
        this.trip_orders_id = trip_orders_id;
    }

    @Override
    public String c() {
        return "goods/takeGoods";
    }
}
