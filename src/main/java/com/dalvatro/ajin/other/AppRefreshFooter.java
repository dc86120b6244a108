/*
 * A centred text view used as the refresh layout's footer, with a fixed loading text and equal top
 * and bottom padding.
 */
package com.dalvatro.ajin.other;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * Footer of the refresh layouts, shown while more rows load.
 */
public final class AppRefreshFooter extends TextView implements RefreshFooter {

    public AppRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp turned into pixels: at a density of 3.0 that is 36 px, and the int cast drops any
        // fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("正在加载…");
    }
}
