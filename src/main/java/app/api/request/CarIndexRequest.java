/*
 * Same shape as the value lookup but with no fields: b() returns a fixed absolute URL, c() returns
 * an empty string, and a() and d() pass this object to h_2.
 */
package app.api.request;

import d.l.d.j.c_2;
import d.l.d.j.h_2;
import d.l.d.j.i_2;
import d.l.d.n.a_2;

public class CarIndexRequest implements i_2, c_2 {
    @Override
    public String a() {
        return h_2.a(this);
    }

    @Override
    public String b() {
        return "https://www.autohome.com.cn/ashx/AjaxIndexCarFind.ashx?type=11";

    }

    @Override
    public String c() {
        return "";
    }

    @Override
    public a_2 d() {
        return h_2.b(this);
    }
}
