/*
 * Carries a province plus the session's user id and start city, read from LoginSession when the
 * object is built.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

//市顺风车
public class CityTripRequest implements c_2 {

    public String user_type;
    public String province;
    public String user_id = LoginSession.getId();
    public String start_city = LoginSession.getCity();

    public CityTripRequest(boolean zj, String province) {
        // zj selects "driver" when true, otherwise "user".
        user_type = zj ? "driver" : "user";
        this.province = province;
    }


    @Override
    public String c() {
        return "index/cityTrip";
    }
}
