/*
 * Carries an account-log query for one page; user_id is read from LoginSession when the object is
 * built, type is never set here, and c() returns "index/accountLog".
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AccountLogRequest implements c_2 {
    public String type;
    public String user_id = LoginSession.getId();
    public String account;
    public int page;

    public AccountLogRequest(String account, int page) {
        this.account = account;
        this.page = page;
    }

    @Override
    public String c() {
        return "index/accountLog";
    }
}
