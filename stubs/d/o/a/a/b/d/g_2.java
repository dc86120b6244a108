package d.o.a.a.b.d;

import d.o.a.a.b.a.f_2;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshListener under the second obfuscation mapping
 * (d.o.a.a.b.d.g_2).
 */
public interface g_2 {

    /** The layout started refreshing. */
    void a(f_2 refreshLayout);
}
