/*
 * Carries a ut_id from the constructor together with the session user id captured when the object
 * is built.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class UserCancelTripRequest implements c_2 {


    public String user_id = LoginSession.getId();
    public String ut_id;

    public UserCancelTripRequest(String ut_id) {
        this.ut_id = ut_id;
    }

    @Override
    public String c() {
        return "user/cancelTrip";
    }
}
