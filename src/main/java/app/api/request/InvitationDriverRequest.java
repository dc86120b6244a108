/*
 * Pairs a ut_id with a dt_id, both from the constructor, and adds the session user id read when
 * the object is built.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class InvitationDriverRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public String ut_id;
    public String dt_id;

    public InvitationDriverRequest(String ut_id, String dt_id) {
        this.ut_id = ut_id;
        this.dt_id = dt_id;
    }

    @Override
    public String c() {
        return "user/invitationDriver";
    }
}
