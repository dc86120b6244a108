/*
 * Holds seat count, start time and the similar value as Strings set through void setters. It also
 * holds the session user id captured at construction. No value is checked, and c() returns a fixed
 * path.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AutomaticSetRequest implements c_2 {

    public String seat_num;
    public String start_time;
    public String similar;
    public String user_id = LoginSession.getId();

    public void setSeatNum(String seat_num) {
        this.seat_num = seat_num;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }

    public void setStartTime(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public String c() {
        return "driver/automaticSet";
    }
}
