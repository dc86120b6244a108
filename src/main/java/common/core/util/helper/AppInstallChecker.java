package common.core.util.helper;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Tells whether another app is installed on the device.
 */
public final class AppInstallChecker {

    private AppInstallChecker() {
    }

    /** True when the package manager knows an app with this package name. */
    public static boolean isInstalled(String packageName) {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
