/*
 * Wraps one ut_id from the constructor; no session values are read.
 */
package app.api.request;

import d.l.d.j.c_2;

//个人顺风车详情
public class UserTripDetailRequest implements c_2 {

    public String ut_id;

    public UserTripDetailRequest(String ut_id) {
        this.ut_id = ut_id;
    }

    @Override
    public String c() {
        return "index/userTripInfo";
    }
}
