package k.b.c.b;

import org.aspectj.runtime.internal.Conversions;

/**
 * Stand-in for AspectJ's Conversions (obfuscated as k.b.c.b.e_2): hands on to the real one.
 */
public final class e_2 {

    private e_2() {
    }

    /** The boxed boolean's value (booleanValue). */
    public static boolean a(Object value) {
        return Conversions.booleanValue(value);
    }

    /** The boxed number's int value (intValue). */
    public static int f(Object value) {
        return Conversions.intValue(value);
    }
}
