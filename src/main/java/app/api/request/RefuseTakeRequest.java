/*
 * Carries only a trip order id fixed at construction; c() returns "goods/refuseTake".
 */
package app.api.request;

import d.l.d.j.c_2;

public class RefuseTakeRequest implements c_2 {
    public String trip_orders_id;

    public RefuseTakeRequest(String trip_orders_id) {
        this.trip_orders_id = trip_orders_id;
    }

    @Override
    public String c() {
        return "goods/refuseTake";
    }
}
