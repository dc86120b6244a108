package d.q.a.a.b.d;

import d.q.a.a.b.a.f_2;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (obfuscated as d.q.a.a.b.d.h_2).
 */
public interface h_2 {

    /** The layout started refreshing. */
    void a(f_2 refreshLayout);

    /** The layout started loading more. */
    void b(f_2 refreshLayout);
}
