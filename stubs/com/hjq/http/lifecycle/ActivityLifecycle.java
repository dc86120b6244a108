/*
 * Gives a plain Activity a lifecycle that reaches created at once and destroyed when that activity
 * is destroyed, detected through application-wide activity callbacks.
 */
package com.hjq.http.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** Stand-in for EasyHttp's ActivityLifecycle: a lifecycle owner for a plain Activity, destroyed with it. */
public final class ActivityLifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final Activity activity;

    public ActivityLifecycle(Activity activity) {
        this.activity = activity;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (activity.isDestroyed()) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
