package d.e.a.d;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's SPUtils (obfuscated as d.e.a.d.b1): named SharedPreferences.
 */
public final class b1 {

    private final String name;

    private b1(String name) {
        this.name = name;
    }

    /** The store in the running application (looked up per call, so a kept b1 follows a new application). */
    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The default store, named "spUtils" (getInstance). */
    public static b1 c() {
        return i("spUtils");
    }

    /** The store of this name (getInstance). */
    public static b1 i(String name) {
        return new b1(name);
    }

    /** Puts a string (put). */
    public void b(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Puts an int (put). */
    public void b(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /** Puts a boolean (put). */
    public void b(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The string, or "" when absent (getString). */
    public String f(String key) {
        return prefs().getString(key, "");
    }

    /** The int, or -1 when absent (getInt). */
    public int d(String key) {
        return prefs().getInt(key, -1);
    }

    /** The boolean, or false when absent (getBoolean). */
    public boolean b(String key) {
        return prefs().getBoolean(key, false);
    }

    /** The int, or def when absent (getInt). */
    public int a(String key, int def) {
        return prefs().getInt(key, def);
    }

    /** The boolean, or def when absent (getBoolean). */
    public boolean a(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    /** Removes every entry (clear). */
    public void a() {
        prefs().edit().clear().apply();
    }
}
