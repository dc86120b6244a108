package d.l.d;

import d.l.d.o.h_2;

/** Stand-in for EasyHttp's entry point (obfuscated as d.l.d.c_2). */
public final class c_2 {

    private c_2() {
    }

    /**
     * A post request bound to {@code owner}, the screen (or other object) it is made for: when that is a
     * LifecycleOwner and is destroyed, the request delivers nothing.
     */
    public static h_2 g(Object owner) {
        return new h_2(owner);
    }
}
