/*
 * Returns the provider's current Activity, or null, reading it through a WeakReference created
 * within the call.
 */
package app.map;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityRefKt {
    /**
     * A null provider throws NullPointerException; a null Activity yields null.
     */
    public static Activity getActivityOrNull(ActivityProvider activityProvider) {
        WeakReference weakReference = new WeakReference<>(activityProvider.getActivity());
        if (weakReference.get() != null) {
            return (Activity) weakReference.get();
        }
        return null;
    }
}
