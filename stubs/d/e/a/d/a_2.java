package d.e.a.d;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's ActivityUtils (obfuscated as d.e.a.d.a_2).
 */
public final class a_2 {

    private a_2() {
    }

    /** Finishes every live activity of exactly this class (finishActivity). */
    public static void a(Class<? extends Activity> clazz) {
        for (Activity activity : Utils.getActivities()) {
            if (activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }

    /** Starts the intent's activity from the top activity (startActivity). */
    public static void b(Intent intent) {
        ActivityUtils.startActivity(intent);
    }
}
