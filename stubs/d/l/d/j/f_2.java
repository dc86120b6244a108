package d.l.d.j;

import d.l.d.n.c_2;
import d.l.d.n.e_2;

/** Stand-in for EasyHttp's request interceptor (obfuscated as d.l.d.j.f_2): sees and may change each request's parameters and headers before it is sent. */
public interface f_2 {

    /** Called with the full URL, the api path, the parameters and the headers of a request about to be sent. */
    void a(String url, String path, e_2 params, c_2 headers);
}
