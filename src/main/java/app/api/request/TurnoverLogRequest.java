/*
 * Pairs the session user id, read at construction, with an int page number; c() returns
 * "index/turnoverLog".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class TurnoverLogRequest implements c_2 {
    public String user_id = LoginSession.getId();
    public int page;

    public TurnoverLogRequest(int page) {
        this.page = page;
    }

    @Override
    public String c() {
        return "index/turnoverLog";
    }
}
