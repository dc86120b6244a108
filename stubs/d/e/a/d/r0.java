package d.e.a.d;

import java.io.File;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's PathUtils (obfuscated as d.e.a.d.r0).
 */
public final class r0 {

    private r0() {
    }

    /** The app's internal files folder, ending in a separator (the caller appends a file name). */
    public static String a() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + File.separator;
    }

    /** The app's internal cache folder (getInternalAppCachePath). */
    public static String g() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }
}
