/*
 * Logs each received broadcast and starts HomeActivity on MainFragment; unlike
 * NotificationBroadcast, it leaves DriverServise running. It carries the same reflection helper
 * for status bar panels.
 */
package com.dalvatro.ajin.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dalvatro.ajin.ui.activity.HomeActivity;

import app.driver.spread.MainFragment;

import java.lang.reflect.Method;

/**
 * This is a BroadcastReceiver, not an activity. Each broadcast opens home on MainFragment.
 */
public class NotificationHomeActivity  extends BroadcastReceiver {
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method collapse;

            // Chooses collapse on API 16 and below and collapsePanels above, then invokes it on
            // the object from getSystemService; exceptions are only printed.
            if (Build.VERSION.SDK_INT <= 16) {
                //API 16 及以下通过 collapse 收起系统栏
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("zc接受到通知！","zczczcz");
        HomeActivity.start(context,MainFragment.class);
    }
}
