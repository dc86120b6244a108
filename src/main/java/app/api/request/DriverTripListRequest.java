/*
 * Holds a ut_id and a page number, with field "id" and order "DESC" as defaults. setPage returns
 * this for chaining, and page stays 0 until it is set.
 */
package app.api.request;

import d.l.d.j.c_2;

public class DriverTripListRequest implements c_2 {

    public int page;
    public String ut_id;
    public String field = "id";
    public String order = "DESC";

    public DriverTripListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public DriverTripListRequest(String ut_id) {
        this.ut_id = ut_id;
    }

    @Override
    public String c() {
        return "index/driverTripList";
    }
}
