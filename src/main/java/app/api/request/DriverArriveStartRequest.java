/*
 * Carries a trip order id and a position, given as longitude then latitude Strings, all fixed by
 * the constructor. Mind the argument order when calling it.
 */
package app.api.request;

import d.l.d.j.c_2;

public class DriverArriveStartRequest implements c_2 {

    public String trip_orders_id;
    public String longitude;
    public String latitude;

    public DriverArriveStartRequest(String trip_orders_id, String longitude, String latitude) {
        this.trip_orders_id = trip_orders_id;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public String c() {
        return "driver/arriveStart";
    }
}
