/*
 * Holds one dt_id from the constructor and returns a constant path.
 */
package app.api.request;

import d.l.d.j.c_2;

public class DriverTripInfoRequest implements c_2 {

    public String dt_id;

    public DriverTripInfoRequest(String dt_id) {
        this.dt_id = dt_id;
    }

    @Override
    public String c() {
        return "index/driverTripInfo";
    }
}
