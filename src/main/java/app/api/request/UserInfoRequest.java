/*
 * Reads the session id and token once, at construction, so only a newly built object sees a
 * changed login; c() returns "login/getUser".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public final class UserInfoRequest implements c_2 {

    /***用户id	*/
    public String user_id = LoginSession.getId();
    /***用户token*/
    public String login_token = LoginSession.getToken();


    @Override
    public String c() {
        return "login/getUser";
    }
}
