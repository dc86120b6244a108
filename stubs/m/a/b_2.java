package m.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Timber (obfuscated as m.a.b_2): hands log lines to the planted trees.
 */
public final class b_2 {

    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();

    private b_2() {
    }

    /** Adds a tree (plant). */
    public static void a(Tree tree) {
        FOREST.add(tree);
    }

    /** Sets the tag of this thread's next log line (tag). */
    public static void a(String tag) {
        NEXT_TAG.set(tag);
    }

    /** Logs String.format(message, args) at info level (i). */
    public static void c(String message, Object... args) {
        String tag = NEXT_TAG.get();
        NEXT_TAG.remove();
        String text = args.length == 0 ? message : String.format(message, args);
        for (Tree tree : FOREST) {
            tree.log(Log.INFO, tag, text);
        }
    }

    /** Where log lines go (Timber.Tree). */
    public abstract static class Tree {

        /** Writes one line; tag is null when none was set. */
        protected abstract void log(int priority, String tag, String message);
    }
}
