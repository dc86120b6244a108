/*
 * Pairs a page number, passed to the constructor, with the session user id read when the object is
 * built.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class CommentLogRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public int page;

    public CommentLogRequest(int page) {
        this.page = page;
    }

    @Override
    public String c() {
        return "index/commentLog";
    }
}
