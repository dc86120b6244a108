/*
 * Handles a notification broadcast by logging it, opening HomeActivity on MessageFragment, and
 * then stopping DriverServise. It also holds a reflection helper that calls a status bar panel
 * method chosen by API level.
 */
package com.dalvatro.ajin.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.driver.DriverServise;

import app.ui.message.MessageFragment;

import java.lang.reflect.Method;

public class NotificationBroadcast  extends BroadcastReceiver {
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method collapse;

            // API 16 and below use a method named collapse and later versions use collapsePanels.
            // Any failure, including a missing method, is printed and swallowed.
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
        HomeActivity.start(context,MessageFragment.class);
        // The stop is requested after the home screen start, through an explicit intent for the
        // service class.
        Intent i = new Intent(context, DriverServise.class);
        context.stopService(i);
    }
}
