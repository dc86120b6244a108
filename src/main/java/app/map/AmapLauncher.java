/*
 * Launches the external map app with package com.autonavi.minimap for a route plan, the user's own
 * position or navigation to a point. Each method builds a URI string, puts it in an intent
 * restricted to that package and starts it from the given context. The methods take the calling
 * AmapNavigation first, so that interface's default methods can forward here. A missing app
 * surfaces as ActivityNotFoundException, which each method catches and turns into an install
 * message passed to ToastUtils.c.
 */
package app.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.dalvatro.ajin.R;

import common.core.util.helper.AppInstallChecker;

/**
 * 高德地图调起
 */
public final class AmapLauncher {

    //检查高德是否安装
    public static boolean checkAmapInstalled(AmapNavigation host) {
        // Tests the same package name that every launch method sets on its intent.
        return AppInstallChecker.isInstalled("com.autonavi.minimap");
    }

    //调起高德路线规划
    public static void openRoutePlan(AmapNavigation host, Context context, double x, double y) {
        try {
            // Doubles are appended in Java's default text form, so 30.5 is written as 30.5 and 120
            // as 120.0.
            StringBuffer stringBuffer = new StringBuffer();
            // Parameters are appended in this order, and empty ones are sent with no value. x
            // fills dlat and lat, y fills dlon and lon. For example, x = 30.5 gives dlat=30.5
            // and lat=30.5.
            stringBuffer.append("amapuri://route/plan/?")
                    .append("sourceApplication=" + context.getString(R.string.app_name))
                    .append("&sid=")
                    .append("&slat=")
                    .append("&slon=")
                    .append("&sname=")
                    .append("&did=")
                    .append("&dlat=" + x)
                    .append("&dlon=" + y)
                    .append("&dname=")
                    .append("&dev=0")
                    .append("&t=0")
                    .append("&poiname=")
                    .append("&fangheng=")
                    .append("&lat=" + x)
                    .append("&lon=" + y)
                    .append("&dev=1");

            // The format text holds no % specifiers, so String.format returns it unchanged and the
            // URI always ends with &style=2.
            String data = stringBuffer.toString() + String.format("&style=2", x, y);
            Intent intent = new Intent();
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(data));
            // With the package set, only that app can resolve the intent; if it is not installed,
            // startActivity throws ActivityNotFoundException.
            intent.setPackage("com.autonavi.minimap");
            // An Activity context is expected, since the intent carries no FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.c("请安装高德地图");
        }
    }

    //调起高德地图-我的位置
    public static void openMyLocation(AmapNavigation host, final Context context) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("androidamap://myLocation")
                    .append("?sourceApplication=" + context.getString(R.string.app_name));

            Intent intent = new Intent();
            // Only this launcher sets ACTION_VIEW; the other two rely on the category, data and
            // package alone.
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.c("请安装高德地图");
        }
    }

    //高德导航
    public static void openNavigation(AmapNavigation host, final Context context, double x, double y) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // x becomes lat and y becomes lon, as in openRoutePlan: navigateTo(ctx, 39.9, 116.4)
            // gives ...&lat=39.9&lon=116.4&dev=0&style=2.
            stringBuffer.append("androidamap://navi")
                    .append("?sourceApplication=" + context.getString(R.string.app_name))
                    .append("&poiname=")
                    .append("&fangheng=")
                    .append("&lat=" + x)
                    .append("&lon=" + y)
                    .append("&dev=0")
                    .append("&style=2");
            Intent intent = new Intent();
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.c("请安装高德地图");
        }
    }

}
