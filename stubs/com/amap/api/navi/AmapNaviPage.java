package com.amap.api.navi;

import android.content.Context;

/**
 * Stand-in for AMap's AmapNaviPage. There is no navigation page to open here: showRouteActivity
 * records the request it was given, and exitRouteActivity closes it again.
 */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams shownParams;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        shownParams = params;
    }

    public void exitRouteActivity() {
        shownParams = null;
    }
}
