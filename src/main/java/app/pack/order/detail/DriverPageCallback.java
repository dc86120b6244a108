/*
 * One method that takes an Activity class to leave out.
 */
package app.pack.order.detail;

import android.app.Activity;

public interface DriverPageCallback {


    void finishDriverPagesExcept(Class<? extends Activity> activity);
}
