package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidUtilCode's Utils: the running application and the list of live activities
 * that the library's helpers share. The list is kept from the first call of any helper on; the app
 * reaches one (SPUtils through LoginSession.getToken) while its Application is created. A new
 * application (as in each Robolectric test) starts a new list.
 */
public final class Utils {

    private static Application app;

    /** Live activities, the most recently created or resumed last. */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private Utils() {
    }

    /** Starts recording the application's live activities now rather than at the first helper call. */
    public static void init(Application application) {
        getApp();
    }

    /** The running application; the first call for it starts recording its live activities. */
    public static synchronized Application getApp() {
        Application current = ActivityThread.currentApplication();
        if (app != current) {
            app = current;
            synchronized (ACTIVITIES) {
                ACTIVITIES.clear();
            }
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    moveToTop(activity);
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
                    synchronized (ACTIVITIES) {
                        ACTIVITIES.remove(activity);
                    }
                }
            });
        }
        return app;
    }

    /** A copy of the live activities, the top one last. */
    public static List<Activity> getActivities() {
        getApp();
        synchronized (ACTIVITIES) {
            return new ArrayList<>(ACTIVITIES);
        }
    }

    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }
    }
}
