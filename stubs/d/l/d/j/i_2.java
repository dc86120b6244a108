package d.l.d.j;

import d.l.d.n.a_2;

/** Stand-in for EasyHttp's request server (obfuscated as d.l.d.j.i_2): where requests go, set globally or named by a request itself. */
public interface i_2 {

    /** The path put between the host and the api path; {@link h_2#a} gives the default "". */
    String a();

    /** The host, i.e. the base URL the api path is appended to. */
    String b();

    /** The body type; {@link h_2#b} gives the default, a form. */
    a_2 d();
}
