/*
 * Carries one trip order id, set through the constructor, and a fixed path from c().
 */
package app.api.request;

import d.l.d.j.c_2;

public class DriverTerminusRequest implements c_2 {

    public String trip_orders_id;

    public DriverTerminusRequest(String trip_orders_id) {
        this.trip_orders_id = trip_orders_id;
    }

    @Override
    public String c() {
        return "driver/terminus";
    }
}
