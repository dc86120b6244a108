package com.scwang.smart.refresh.layout.listener;

import android.content.Context;

import d.q.a.a.b.a.f_2;

/**
 * Stand-in for SmartRefreshLayout's DefaultRefreshInitializer (not named by the app; its lambda is
 * passed to {@code SmartRefreshLayout.a(..)}): sets up every new refresh layout.
 */
public interface DefaultRefreshInitializer {
    void initialize(Context context, f_2 layout);
}
