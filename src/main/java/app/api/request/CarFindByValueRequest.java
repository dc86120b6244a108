/*
 * Unlike most requests here, also implements i_2: b() returns a fixed absolute URL with value
 * appended as decimal text, c() returns an empty string, and a() and d() hand this object to h_2.
 */
package app.api.request;

import d.l.d.g.b_2;
import d.l.d.j.c_2;
import d.l.d.j.h_2;
import d.l.d.j.i_2;
import d.l.d.n.a_2;

public class CarFindByValueRequest implements c_2 ,i_2 {

    @b_2
    public int  value;


    public CarFindByValueRequest(int value) {
        this.value = value;
    }


    @Override
    public String b() {
        return  "http://www.autohome.com.cn//ashx/AjaxIndexCarFind.ashx?type=3&value="+value;
    }

    @Override
    public String a() {
        return h_2.a(this);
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
