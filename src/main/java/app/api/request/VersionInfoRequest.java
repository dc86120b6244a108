/*
 * Has no fields; c() returns "api/version/android/getVersionInfo".
 */
package app.api.request;

import d.l.d.j.c_2;

public class VersionInfoRequest implements c_2 {


    @Override
    public String c() {
        return "api/version/android/getVersionInfo";
    }
}
