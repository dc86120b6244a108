/*
 * Holds just the session user id from construction time and a fixed path from c().
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AutomaticGetRequest implements c_2 {

    public String user_id = LoginSession.getId();

    @Override
    public String c() {
        return "driver/automaticGet";
    }
}
