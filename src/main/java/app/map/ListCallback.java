package app.map;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.Call;

/**
 * A screen showing a paged list: it loads pages, hands each page to its adapter, and the adapter
 * reports back through the default methods, which end the pull-to-refresh and show the empty state.
 */
public interface ListCallback<T> extends RefreshLayoutHost {

    /**
     * Loads a page: the first (false) or the next (true) where PagedAdapter's listener calls it;
     * the freight lists (FreightAdapter.getPageNumber) take true for the first, false for the next.
     */
    void loadData(boolean isLoadMore);

    /** Replaces the list with a page. A screen implements this pair or replaceList / appendList. */
    default void setItems(T items) {
        replaceList(items);
    }

    /** Adds a further page to the list. */
    default void appendItems(T items) {
        appendList(items);
    }

    /** The freight lists' name of setItems: the page replaces the rows. */
    default void replaceList(T items) {
        setItems(items);
    }

    /** The freight lists' name of appendItems: the page goes below the rows. */
    default void appendList(T items) {
        appendItems(items);
    }

    /** A page arrived: ends the refresh or load-more, and the list is hidden behind no status. */
    default void onLoadComplete(boolean isLoadMore, boolean lastPage) {
        onRefreshComplete(true, !lastPage);
        if (this instanceof StatusLayoutHost) {
            ((StatusLayoutHost) this).hideStatus();
        }
    }

    /** The first page was empty: ends the refresh and shows the empty state. */
    default void onEmpty() {
        onRefreshComplete(true, false);
        if (this instanceof StatusLayoutHost && ((StatusLayoutHost) this).getStatusLayout() != null) {
            StatusLayoutHelper.showEmpty((StatusLayoutHost) this);
        }
    }

    /** A page request is done (successful: a page came; hasMore: more may follow): ends the pull. */
    default void onRefreshComplete(boolean successful, boolean hasMore) {
        finishRefresh(getRefreshLayout(), successful, hasMore);
    }

    /** A page request was cancelled. */
    default void onCallCancel(Call call) {
    }

    /** Starts a refresh of the layout, which calls its refresh listener. */
    default void startRefresh(SmartRefreshLayout layout) {
        layout.f();
    }

    /** Ends the layout's running refresh and load-more. */
    default void finishRefresh(SmartRefreshLayout layout, boolean successful, boolean hasMore) {
        if (layout != null) {
            layout.b();
            layout.j();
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
