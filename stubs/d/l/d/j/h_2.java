package d.l.d.j;

import d.l.d.n.a_2;

/** Stand-in for the default methods of EasyHttp's request server (obfuscated as d.l.d.j.h_2), which implementers call. */
public final class h_2 {

    private h_2() {
    }

    /** Default path of a server: none. */
    public static String a(i_2 server) {
        return "";
    }

    /** Default body type of a server: a form. */
    public static a_2 b(i_2 server) {
        return a_2.FORM;
    }
}
