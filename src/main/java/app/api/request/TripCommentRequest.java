/*
 * Gathers a comment id, score, trip order id and explain text through void setters. user_id is
 * read from LoginSession at construction and can be replaced by setUserId.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class TripCommentRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public String comment_id;
    public String score;
    public String trip_order_id;
    /**
     * A CharSequence rather than a String, the only such field among these classes; nothing here
     * converts it to a String.
     */
    public CharSequence explain;

    public void setCommentId(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTripOrderId(String trip_order_id) {
        this.trip_order_id = trip_order_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setExplain(CharSequence xing_tag) {
        this.explain = xing_tag;
    }

    @Override
    public String c() {
        return "user/tripComment";
    }
}
