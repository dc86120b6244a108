package com.scwang.smart.refresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshFooter (not named by the app; the footer creator
 * returns one): a view the layout shows at its bottom while it loads more.
 */
public interface RefreshFooter {
}
