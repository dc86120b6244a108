package d.l.d.n;

import java.util.LinkedHashMap;

/** Stand-in for EasyHttp's request headers (obfuscated as d.l.d.n.c_2). */
public final class c_2 {

    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /** Sets a header; a null key or value is ignored. */
    public void a(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    /** The headers, in the order they were set. */
    public LinkedHashMap<String, String> b() {
        return headers;
    }
}
