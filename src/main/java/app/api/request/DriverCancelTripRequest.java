/*
 * Holds a trip order id and a dt_id. The constructor takes trip_order_id first, the reverse of the
 * field declaration order.
 */
package app.api.request;

import d.l.d.j.c_2;

public class DriverCancelTripRequest implements c_2 {

    public String dt_id;
    public String trip_order_id;

    public DriverCancelTripRequest(String trip_order_id, String dt_id) {
        this.trip_order_id = trip_order_id;
        this.dt_id = dt_id;
    }

    @Override
    public String c() {
        return "driver/cancelTrip";
    }
}
