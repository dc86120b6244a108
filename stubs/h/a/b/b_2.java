/*
 * Stores each value as Gson JSON in the private "dokv" preferences, written asynchronously by
 * apply().
 */
package h.a.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stand-in for DoKV's storage adapter (obfuscated as h.a.b.b_2): keeps each object as JSON in
 * SharedPreferences.
 */
public final class b_2 implements h.a.a.b_2 {

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public b_2(Context context) {
        prefs = context.getSharedPreferences("dokv", Context.MODE_PRIVATE);
    }

    @Override
    public String a(String key, Object value) {
        String json = gson.toJson(value);
        prefs.edit().putString(key, json).apply();
        return json;
    }

    @Override
    public <T> T a(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
