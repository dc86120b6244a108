package app.api.request;

import d.l.d.j.c_2;

public class TerminusRequest2 implements c_2 {

    public String trip_orders_id;

    /**
     * Holds one trip_orders_id, stored unchanged from the constructor.
     */
    public TerminusRequest2(String trip_orders_id) {
        this.trip_orders_id = trip_orders_id;
    }

    @Override
    public String c() {
        return "driver/terminus";
    }
}
