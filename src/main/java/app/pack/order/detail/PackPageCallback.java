/*
 * One method that takes the Activity class to leave out.
 */
package app.pack.order.detail;

import android.app.Activity;

public interface PackPageCallback {


    void finishPackPagesExcept(Class<? extends Activity> activity);
}
