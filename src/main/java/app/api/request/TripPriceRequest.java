/*
 * Holds a mileage and an order type as Strings from the constructor, plus the session user id read
 * at construction.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class TripPriceRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public String mileage;
    public String order_type;

    public TripPriceRequest(String mileage, String order_type) {
        this.mileage = mileage;
        this.order_type = order_type;
    }

    @Override
    public String c() {
        return "user/getTripPrice";
    }
}
