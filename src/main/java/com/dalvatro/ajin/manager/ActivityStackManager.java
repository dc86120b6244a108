/*
 * Tracks the app's live activities so other code can ask for the one on top. init registers the
 * single shared instance for lifecycle callbacks; creation and each resume move an activity to the
 * end of the list, and destruction removes it, so the last element is the most recently created or
 * resumed activity still alive. The private list is changed only in these callbacks and init.
 */
package com.dalvatro.ajin.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Activity 管理类
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly with the class, so every caller shares this one list.
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /** Live activities, the most recently created or resumed last. */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new application starts with no live activities.
     */
    public void init(Application application) {
        // The instance is static and outlives any one registration, so clearing drops entries left
        // by an earlier init.
        activities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null when no activity is alive.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing before adding keeps each activity in the list once and moves it to the end.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume brings an activity to the top: with [A, B] and A resumed, the list becomes [B,
        // A] and getTopActivity returns A.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Without this removal a destroyed activity would stay in the list and could still be
        // returned as the top.
        activities.remove(activity);
    }
}
