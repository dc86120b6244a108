/*
 * Has no fields; c() returns the fixed string "user/logout".
 */
package app.api.request;

import d.l.d.j.c_2;

public final class LogoutRequest implements c_2 {

    @Override
    public String c() {
        return "user/logout";
    }
}
