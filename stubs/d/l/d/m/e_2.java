package d.l.d.m;

import okhttp3.Call;

/** Stand-in for EasyHttp's OnHttpListener (obfuscated as d.l.d.m.e_2): hears a request start, succeed or fail, and end; all on the main thread. */
public interface e_2<T> {

    /** The request starts. */
    void a(Call call);

    /** The request succeeded with {@code result}. */
    void a(T result);

    /** The request failed. */
    void a(Exception e);

    /** The request ended (after success or failure). */
    void b(Call call);
}
