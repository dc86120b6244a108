package app.map;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh steps for a screen's SmartRefreshLayout; each does nothing when the screen has
 * none.
 */
public final class RefreshHelper {

    private RefreshHelper() {
    }

    /** Starts a refresh, which calls the refresh listener. */
    public static void refresh(RefreshLayoutHost host) {
        SmartRefreshLayout layout = host.getRefreshLayout();
        if (layout != null) {
            layout.f();
        }
    }

    /** Makes the listener the layout's refresh and load-more listener. */
    public static void setRefreshListener(RefreshLayoutHost host, d.q.a.a.b.d.h_2 listener) {
        SmartRefreshLayout layout = host.getRefreshLayout();
        if (layout != null) {
            layout.a(listener);
        }
    }

    /** Ends a running refresh and load-more. */
    public static void resetRefresh(RefreshLayoutHost host) {
        SmartRefreshLayout layout = host.getRefreshLayout();
        if (layout != null) {
            layout.b();
            layout.j();
        }
    }

    /** A first page arrived: ends the refresh, and the load-more when it was one. */
    public static void updateRefreshState(RefreshLayoutHost host, boolean loadMore, boolean lastPage) {
        SmartRefreshLayout layout = host.getRefreshLayout();
        if (layout != null) {
            layout.b();
            if (loadMore) {
                layout.j();
            }
        }
    }

    /** A further page arrived: ends the load-more. */
    public static void updateLoadMoreState(RefreshLayoutHost host, boolean loadMore, boolean lastPage) {
        SmartRefreshLayout layout = host.getRefreshLayout();
        if (layout != null) {
            layout.j();
        }
    }
}
