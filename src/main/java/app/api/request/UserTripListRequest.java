/*
 * Holds a dt_id, optional province and city, a page and sort settings. It also holds the session's
 * longitude and latitude, read when the object is built. The one-argument constructor leaves
 * province and city null, and setField and setPage return this for chaining.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

//获得人找车列表
public class UserTripListRequest implements c_2 {

    public int page;
    public String dt_id;
    public String province;
    public String city;
    public String field = "id";
    public String Sorder = "DESC";
    public String longitude = LoginSession.getLongitude();
    public String latitude = LoginSession.getLatitude();

    public UserTripListRequest(String dt_id) {
        this.dt_id = dt_id;
    }

    public UserTripListRequest setField(String field) {
        this.field = field;
        return this;
    }

    public UserTripListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public UserTripListRequest(String dt_id, String province, String city) {
        this.dt_id = dt_id;
        this.province = province;
        this.city = city;
    }

    @Override
    public String c() {
        return "index/userTripList";
    }
}
