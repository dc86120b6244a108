/*
 * Passes the application to the utility library's init as the first startup step.
 */
package com.dalvatro.ajin.start;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 启动时最先做的初始化：工具库从这里开始记录应用和它的界面
 */
public final class StartupInitializer {

    public static void init(Application application) {
        Utils.init(application);
    }
}
