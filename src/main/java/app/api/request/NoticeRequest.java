/*
 * Carries no data; only the fixed path returned by c() matters.
 */
package app.api.request;

import d.l.d.j.c_2;

public class NoticeRequest implements c_2 {

    @Override
    public String c() {
        return "index/notice";
    }
}
