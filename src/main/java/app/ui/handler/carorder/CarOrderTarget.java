package app.ui.handler.carorder;

import android.app.Activity;

/**
 * Lets callers close one Activity by its class.
 */
public interface CarOrderTarget {
    default void finishActivity(Class<? extends Activity> cls) {
        CarOrderNavigator.finishOrderActivitiesExcept(this, cls);
    }
}
