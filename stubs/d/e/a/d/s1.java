package d.e.a.d;

import android.content.Context;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's VibrateUtils (obfuscated as d.e.a.d.s1).
 */
public final class s1 {

    private s1() {
    }

    /** Vibrates for the given milliseconds (vibrate). */
    public static void a(long milliseconds) {
        Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
