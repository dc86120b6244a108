package com.blankj.utilcode.util;

import android.widget.Toast;

import d.e.a.d.j1;

/**
 * Stand-in for AndroidUtilCode's ToastUtils (members obfuscated): shows short toasts from any
 * thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows text as a short toast (showShort); null shows "null". */
    public static void c(CharSequence text) {
        show(String.valueOf(text));
    }

    /** Shows a string resource as a short toast (showShort). */
    public static void j(int resId) {
        show(Utils.getApp().getString(resId));
    }

    private static void show(CharSequence text) {
        j1.a(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
