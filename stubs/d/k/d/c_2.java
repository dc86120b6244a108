package d.k.d;

import androidx.lifecycle.LifecycleOwner;

import d.k.d.o.h_2;

/** Stand-in for EasyHttp's entry point under its second obfuscated name (d.k.d.c_2); same as d.l.d.c_2. */
public final class c_2 {

    private c_2() {
    }

    /** A post request bound to {@code owner}: once it is destroyed, the request delivers nothing. */
    public static h_2 g(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
