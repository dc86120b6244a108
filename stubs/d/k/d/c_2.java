package d.k.d;

import d.k.d.o.h_2;

/** Stand-in for EasyHttp's entry point under its second obfuscated name (d.k.d.c_2); same as d.l.d.c_2. */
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
