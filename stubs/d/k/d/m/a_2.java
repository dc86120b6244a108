package d.k.d.m;

import d.l.d.m.e_2;

/** Stand-in for EasyHttp's HttpCallback under its second obfuscated name (d.k.d.m.a_2); works as d.l.d.m.a_2. */
public class a_2<T> extends d.l.d.m.a_2<T> {

    public a_2(e_2 listener) {
        super(listener);
    }
}
