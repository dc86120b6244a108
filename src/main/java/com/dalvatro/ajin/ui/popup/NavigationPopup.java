package com.dalvatro.ajin.ui.popup;

import android.content.Context;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

/**
 * Bottom popup with the three ways to navigate that the listener offers (the AMap app, navigation
 * inside the app, the Baidu map app); a tap closes the popup and runs the chosen one.
 */
public class NavigationPopup extends AppAnimationBasePopup {

    /** First: AMap app; second: in-app navigation; third: Baidu map. */
    public interface NavigationListener {

        void onFirstSelected();

        void onSecondSelected();

        void onThirdSelected();
    }

    /** Walking in the app to the start, or driving to the end with AMap or Baidu. */
    public interface NavigationCallback {

        void onWalkToStart();

        void onDriveToEnd();

        void onBaiduToEnd();
    }

    /** AMap app, in-app navigation to the point, Baidu map. */
    public interface OnNavigateListener {

        void onAmapSelected();

        void onPoiSelected();

        void onBaiduSelected();
    }

    /** AMap app (driving), walking navigation in the app, Baidu map. */
    public interface OnNavigationSelectListener {

        void onDriveSelected();

        void onWalkSelected();

        void onBaiduSelected();
    }

    public NavigationPopup(Context context, NavigationListener listener) {
        this(context, new String[]{"高德地图导航", "应用内导航", "百度地图导航"},
                listener::onFirstSelected, listener::onSecondSelected, listener::onThirdSelected);
    }

    public NavigationPopup(Context context, NavigationCallback callback) {
        this(context, new String[]{"步行前往起点", "高德地图前往终点", "百度地图前往终点"},
                callback::onWalkToStart, callback::onDriveToEnd, callback::onBaiduToEnd);
    }

    public NavigationPopup(Context context, OnNavigateListener listener) {
        this(context, new String[]{"高德地图导航", "应用内导航", "百度地图导航"},
                listener::onAmapSelected, listener::onPoiSelected, listener::onBaiduSelected);
    }

    public NavigationPopup(Context context, OnNavigationSelectListener listener) {
        this(context, new String[]{"高德地图导航", "步行导航", "百度地图导航"},
                listener::onDriveSelected, listener::onWalkSelected, listener::onBaiduSelected);
    }

    private NavigationPopup(Context context, String[] labels, Runnable... choices) {
        super(context);
        g(R.layout.navigation_popup);
        int[] ids = {R.id.navigation_popup_1, R.id.navigation_popup_2, R.id.navigation_popup_3};
        for (int i = 0; i < ids.length; i++) {
            TextView view = findViewById(ids[i]);
            view.setText(labels[i]);
            Runnable choice = choices[i];
            view.setOnClickListener(v -> {
                dismiss();
                choice.run();
            });
        }
        findViewById(R.id.navigation_popup_cancel).setOnClickListener(v -> dismiss());
    }
}
