package d.k.d.o;

import d.l.d.j.c_2;

/** Stand-in for EasyHttp's PostRequest under its second obfuscated name (d.k.d.o.h_2); works as d.l.d.o.h_2. */
public class h_2 extends d.l.d.o.h_2 {

    public h_2(Object owner) {
        super(owner);
    }

    /** Sets the api to request. */
    @Override
    public h_2 a(c_2 api) {
        super.a(api);
        return this;
    }
}
