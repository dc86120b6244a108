/*
 * Carries a city plus the session's user id and start city, both read from LoginSession at
 * construction.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class BusinessAreaRequest implements c_2 {

    public String user_type;
    public String user_id = LoginSession.getId();
    public String city;
    public String start_city = LoginSession.getCity();

    public BusinessAreaRequest(boolean zj, String city) {
        // A true zj gives "driver", and false gives "user".
        user_type = zj ? "driver" : "user";
        this.city = city;
    }


    @Override
    public String c() {
        return "index/businessArea";
    }
}
