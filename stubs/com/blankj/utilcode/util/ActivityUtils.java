package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for AndroidUtilCode's ActivityUtils: starts an activity from the top live activity, or
 * from the application in a new task when there is none.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Starts the intent's activity (startActivity). */
    public static void startActivity(Intent intent) {
        List<Activity> activities = Utils.getActivities();
        Context context = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
