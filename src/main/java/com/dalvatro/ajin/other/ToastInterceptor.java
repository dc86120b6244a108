package com.dalvatro.ajin.other;

import android.util.Log;

import com.hjq.toast.config.IToastInterceptor;

/**
 * Toast interceptor: lets every toast through and, when logging is on, logs its text.
 */
public final class ToastInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        if (AppConfig.isLogEnable()) {
            Log.i("Toast", String.valueOf(text));
        }
        return false;
    }
}
