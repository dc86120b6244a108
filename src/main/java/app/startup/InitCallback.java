/*
 * Callback that receives a Context in order to run initialization work.
 */
package app.startup;

import android.content.Context;

public interface  InitCallback {
    void onInit(Context context);
}
