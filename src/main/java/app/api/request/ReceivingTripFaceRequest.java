/*
 * Pairs a ut_id from the constructor with the session user id read at construction; c() returns
 * "driver/receivingTripFace".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class ReceivingTripFaceRequest implements c_2 {
    public String user_id = LoginSession.getId();
    public String ut_id;

    public ReceivingTripFaceRequest(String ut_id) {
        this.ut_id = ut_id;
    }

    @Override
    public String c() {
        return "driver/receivingTripFace";
    }
}
