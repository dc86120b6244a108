/*
 * Pairs a caller-given type String with the session user id that is read when the object is
 * constructed.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class TeamRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public String type;

    public TeamRequest(String type) {
        this.type = type;
    }

    @Override
    public String c() {
        return "index/getTeam";
    }
}
