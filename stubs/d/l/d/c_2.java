package d.l.d;

import androidx.lifecycle.LifecycleOwner;

import d.l.d.o.h_2;

/** Stand-in for EasyHttp's entry point (obfuscated as d.l.d.c_2). */
public final class c_2 {

    private c_2() {
    }

    /** A post request bound to {@code owner}: once it is destroyed, the request delivers nothing. */
    public static h_2 g(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
