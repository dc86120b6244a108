package h.a.a;

/**
 * Stand-in for DoKV's holder interface (obfuscated as h.a.a.b_2): objects stored by key.
 */
public interface b_2 {

    /** Stores the object under the key and returns what was written (put). */
    String a(String key, Object value);

    /** The object stored under the key, or null (get). */
    <T> T a(String key, Class<T> type);

    /** Removes the key (remove). */
    void remove(String key);
}
