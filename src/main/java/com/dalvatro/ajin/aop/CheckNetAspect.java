/*
 * The check runs against the top activity from ActivityStackManager. The advice calls m_2.b with
 * the network-error string and skips the method only when that activity exists, its
 * ConnectivityManager is found, and there is no connected active network. With no top activity or
 * no manager, the method runs unchecked.
 */
package com.dalvatro.ajin.aop;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.manager.ActivityStackManager;

import org.aspectj.lang.ProceedingJoinPoint;

import d.l.f.m_2;

/**
 *    desc   : 网络检测切面
 *
 * Around advice of @CheckNet methods, woven into the callers (BrowserActivity.start,
 * ImagePreviewActivity.start): without a connected network it shows a hint instead of running the
 * method.
 */
public final class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(activity, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    m_2.b(R.string.common_network_error);
                    return;
                }
            }
        }
        // proceed declares Throwable. Runtime exceptions and errors pass through as they are, and
        // any checked one is wrapped in a RuntimeException.
        try {
            joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
