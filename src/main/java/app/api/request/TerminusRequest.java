/*
 * Holds a trip order id and a take code, both fixed by the constructor in that order and
 * unchecked; c() returns "goods/terminus".
 */
package app.api.request;

import d.l.d.j.c_2;

public class TerminusRequest implements c_2 {
    /***行程单id	*/
    public String trip_orders_id;
    /***取货码	*/
    public String take_code;

    public TerminusRequest(String trip_orders_id, String take_code) {
        this.trip_orders_id = trip_orders_id;
        this.take_code = take_code;
    }

    @Override
    public String c() {
        return "goods/terminus";
    }
}
