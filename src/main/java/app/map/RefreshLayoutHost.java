package app.map;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implemented by screens that expose a SmartRefreshLayout for pull-to-refresh.
 */
public interface RefreshLayoutHost {
    SmartRefreshLayout getRefreshLayout();

    /**
     * Whether the screen's list may be refreshed: the base says no and the freight lists, which
     * answer the opposite of their base, say yes. Nothing in the program asks yet.
     */
    default boolean isRefreshAllowed() {
        return false;
    }

}
