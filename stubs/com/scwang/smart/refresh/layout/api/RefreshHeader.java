package com.scwang.smart.refresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshHeader (not named by the app; the header creator
 * returns one): a view the layout shows at its top while it refreshes.
 */
public interface RefreshHeader {
}
