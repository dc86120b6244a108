package d.e.a.d;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for AndroidUtilCode's CollectionUtils (obfuscated as d.e.a.d.t).
 */
public final class t {

    private t() {
    }

    /** A new list of the items the predicate accepts (select); empty for null. */
    public static <E> Collection<E> e(Collection<E> items, b_2<E> predicate) {
        return filter(items, predicate, true);
    }

    /** A new list of the items the predicate rejects (selectRejected); empty for null. */
    public static <E> Collection<E> f(Collection<E> items, b_2<E> predicate) {
        return filter(items, predicate, false);
    }

    private static <E> Collection<E> filter(Collection<E> items, b_2<E> predicate, boolean keep) {
        Collection<E> result = new ArrayList<>();
        if (items != null) {
            for (E item : items) {
                if (predicate.a(item) == keep) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /** Predicate (CollectionUtils.Predicate). */
    public interface b_2<E> {

        /** Whether the item matches (evaluate). */
        boolean a(E item);
    }
}
