package app.driver.spread.action;

import android.app.Activity;

/**
 * Contract for finishing an activity by its class instead of by an instance. By default it
 * finishes the passenger trip screens other than that class (ClientActivityNavigator).
 */
public interface ActivityLauncher {
    default void finishActivity(Class<? extends Activity> clazz) {
        ClientActivityNavigator.finishOthers(this, clazz);
    }
}
