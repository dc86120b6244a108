package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bugly's CrashReport. There is no crash server here, so starting it only logs the
 * app id; crashes go to the platform's handler as before.
 */
public final class CrashReport {

    private CrashReport() {
    }

    /** Starts crash reporting for the app id. */
    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i("CrashReport", "crash reporting for app " + appId + (debug ? " (debug)" : ""));
    }
}
