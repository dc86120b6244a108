package d.l.d.n;

import java.io.File;
import java.util.HashMap;

/** Stand-in for EasyHttp's request parameters (obfuscated as d.l.d.n.e_2). */
public final class e_2 {

    private final HashMap<String, Object> params = new HashMap<>();

    /** Puts a parameter; a null key or value is ignored. */
    public void a(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /** The parameters. */
    public HashMap<String, Object> b() {
        return params;
    }

    /** Whether a parameter is a file (or a list holding one), so the body must be multipart. */
    public boolean c() {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return true;
            }
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    if (item instanceof File) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
