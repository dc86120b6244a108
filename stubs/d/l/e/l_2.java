package d.l.e;

/**
 * Stand-in for the permission library's entry (obfuscated as d.l.e.l_2), of which the app only
 * sets the debug switch.
 */
public final class l_2 {

    private static boolean debugMode;

    private l_2() {
    }

    /** Turns the debug mode on or off (null leaves it off). */
    public static void a(Boolean debug) {
        debugMode = Boolean.TRUE.equals(debug);
    }
}
