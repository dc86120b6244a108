package d.e.a.d;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's ScreenUtils (obfuscated as d.e.a.d.c1).
 */
public final class c1 {

    private c1() {
    }

    /** Screen width in pixels (getScreenWidth). */
    public static int e() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels (getScreenHeight). */
    public static int b() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
