package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AddThankPriceRequest implements c_2 {
    public String user_id = LoginSession.getId();
    public String ut_id;
    public String thank_price;

    /**
     * The thank price stays a string. It is neither parsed nor checked for being positive.
     */
    public AddThankPriceRequest(String ut_id, String thank_price) {
        this.ut_id = ut_id;
        this.thank_price = thank_price;
    }

    @Override
    public String c() {
        return "user/addThankPrice";
    }
}
