package app.map;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implemented by screens that expose a SmartRefreshLayout for pull-to-refresh.
 */
public interface RefreshLayoutHost {
    SmartRefreshLayout getRefreshLayout();

}
