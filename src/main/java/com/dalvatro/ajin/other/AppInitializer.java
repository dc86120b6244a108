/*
 * Tells the location SDK that its privacy notice was both shown and agreed to, the two
 * declarations it checks before use.
 */
package com.dalvatro.ajin.other;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;

/**
 * 同意隐私协议后才做的初始化：定位 SDK 的隐私合规声明
 */
public final class AppInitializer {

    public static void init(Application application) {
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);
    }
}
