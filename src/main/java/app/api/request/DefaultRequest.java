/*
 * Carries no fields; c() returns an empty string.
 */
package app.api.request;

import d.l.d.j.c_2;

public final class DefaultRequest implements c_2 {

    @Override
    public String c() {
        return "";
    }
}
