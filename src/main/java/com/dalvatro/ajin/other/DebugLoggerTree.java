/*
 * Sends each Timber log call to Android's log at the priority it came with.
 */
package com.dalvatro.ajin.other;

import android.util.Log;

import timber.log.Timber;

/**
 *    desc   : 自定义日志打印规则
 */
public final class DebugLoggerTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // A null tag falls back to the class name so the line is still written.
        Log.println(priority, tag != null ? tag : "DebugLoggerTree", message);
    }
}
