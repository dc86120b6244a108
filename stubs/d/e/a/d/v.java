package d.e.a.d;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's SizeUtils (obfuscated as d.e.a.d.v).
 */
public final class v {

    private v() {
    }

    /** Dp to pixels, rounded (dp2px). */
    public static int a(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
