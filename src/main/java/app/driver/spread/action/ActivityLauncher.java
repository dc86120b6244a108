package app.driver.spread.action;

import android.app.Activity;

/**
 * Contract for finishing an activity by its class instead of by an instance.
 */
public interface ActivityLauncher {
    public void finishActivity(Class<? extends Activity> clazz);
}
