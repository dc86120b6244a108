package app.map;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A screen showing a paged list: it loads pages, hands each page to its adapter, and the adapter
 * reports back through the default methods, which end the pull-to-refresh and show the empty state.
 */
public interface ListCallback<T> extends RefreshLayoutHost {

    /** Loads the first page (false) or the next page (true). */
    void loadData(boolean isLoadMore);

    /** Replaces the list with a first page. */
    void setItems(T items);

    /** Adds a further page to the list. */
    void appendItems(T items);

    /** A page arrived: ends the refresh or load-more, and the list is hidden behind no status. */
    default void onLoadComplete(boolean isLoadMore, boolean lastPage) {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.j();
        }
        if (this instanceof StatusLayoutHost) {
            ((StatusLayoutHost) this).hideStatus();
        }
    }

    /** The first page was empty: ends the refresh and shows the empty state. */
    default void onEmpty() {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.j();
        }
        if (this instanceof StatusLayoutHost && ((StatusLayoutHost) this).getStatusLayout() != null) {
            StatusLayoutHelper.showEmpty((StatusLayoutHost) this);
        }
    }

    /** Pull-down refreshes and pull-up loads more through the adapter's listener. */
    default void setOnRefreshListener(d.q.a.a.b.d.h_2 listener) {
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.a(listener);
        }
    }
}
