package app.ui.handler.carorder;

import android.app.Activity;

/**
 * Lets an order screen close the other order screens: finishActivity keeps the given class open.
 */
public interface CarOrderTarget {
    default void finishActivity(Class<? extends Activity> cls) {
        CarOrderNavigator.finishOrderActivitiesExcept(this, cls);
    }
}
