package d.l.d.j;

/** Stand-in for EasyHttp's request api (obfuscated as d.l.d.j.c_2): the request objects, whose fields are the parameters. */
public interface c_2 {

    /** The path of this request, relative to the server's base URL (e.g. "user/login"). */
    String c();
}
