package d.o.a.a.b.d;

import d.o.a.a.b.a.f_2;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener under the second obfuscation mapping
 * (d.o.a.a.b.d.h_2).
 */
public interface h_2 extends g_2 {

    /** The layout started loading more. */
    void b(f_2 refreshLayout);
}
