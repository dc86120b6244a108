package com.amap.api.navi;

import android.content.Context;

/** Stand-in for AMap's NaviSetting: keeps the user's answer to the privacy terms the navigation SDK needs. */
public class NaviSetting {
    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    private NaviSetting() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
