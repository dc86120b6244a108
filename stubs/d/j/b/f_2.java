package d.j.b;

import com.google.gson.Gson;

/**
 * Stand-in for Gson (obfuscated as d.j.b.f_2): hands on to the real Gson.
 */
public final class f_2 {

    private final Gson gson = new Gson();

    /** The object as JSON (toJson). */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** The JSON read as an object of the class (fromJson). */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
