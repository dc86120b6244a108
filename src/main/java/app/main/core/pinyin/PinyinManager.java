package app.main.core.pinyin;

/**
 * The one pinyin helper of the app; the brand picker takes it when it starts.
 */
public final class PinyinManager {

    private static final PinyinManager INSTANCE = new PinyinManager();

    private PinyinManager() {
    }

    public static PinyinManager getInstance() {
        return INSTANCE;
    }
}
