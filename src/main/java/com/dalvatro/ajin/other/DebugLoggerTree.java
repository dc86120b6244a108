package com.dalvatro.ajin.other;

import android.util.Log;

import m.a.b_2;

/**
 *    desc   : 自定义日志打印规则
 */
public final class DebugLoggerTree extends b_2.Tree {

    @Override
    protected void log(int priority, String tag, String message) {
        Log.println(priority, tag != null ? tag : "DebugLoggerTree", message);
    }
}
