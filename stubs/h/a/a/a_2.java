package h.a.a;

/**
 * Stand-in for DoKV (obfuscated as h.a.a.a_2): the app-wide key-value store, backed by the holder
 * given at start.
 */
public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private b_2 holder;

    private a_2() {
    }

    /** Sets the storage (init). */
    public static void init(b_2 holder) {
        INSTANCE.holder = holder;
    }

    public static a_2 getInstance() {
        return INSTANCE;
    }

    /** The storage given to init. */
    public b_2 getDoKVHolder() {
        return holder;
    }
}
