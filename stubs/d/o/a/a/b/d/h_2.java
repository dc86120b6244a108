package d.o.a.a.b.d;

import d.o.a.a.b.a.f_2;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener under the second obfuscation mapping
 * (d.o.a.a.b.d.h_2), whose names run the other way from the first (d.q.a.a.b.d.h_2): the freight
 * lists' own comments give b as the refresh (pull-down) and a as the load-more (pull-up).
 */
public interface h_2 {

    /** The layout started loading more. */
    void a(f_2 refreshLayout);

    /** The layout started refreshing. */
    void b(f_2 refreshLayout);
}
