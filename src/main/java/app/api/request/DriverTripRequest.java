/*
 * Holds only the session user id, captured at construction, and returns a constant path.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

//获得司机行程
public class DriverTripRequest implements c_2 {

    public String user_id = LoginSession.getId();

    @Override
    public String c() {
        return "driver/getDriverTrip";
    }
}
