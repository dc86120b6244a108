/*
 * Sets user_type to "driver" when zj is true and to "user" otherwise. It also reads the user id
 * and city from LoginSession at construction.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

//省顺风车
public class ProvinceTripRequest implements c_2 {

    public String user_type;
    public String user_id = LoginSession.getId();
    public String start_city = LoginSession.getCity();

    public ProvinceTripRequest(boolean zj) {
        user_type = zj ? "driver" : "user";
    }


    @Override
    public String c() {
        return "index/provinceTrip";
    }
}
