/*
 * Takes a page and a type as ints in the constructor and adds the session user id captured at
 * construction.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class UserTripOrderListRequest implements c_2 {

    public int page;
    public int type;
    public String user_id = LoginSession.getId();

    public UserTripOrderListRequest(int page, int type) {
        this.page = page;
        this.type = type;
    }

    @Override
    public String c() {
        return "user/userTripOrderList";
    }
}
