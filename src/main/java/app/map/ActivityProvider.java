/*
 * Contract for objects that can hand out two Activity references.
 */
package app.map;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
    Activity getBaseActivity();
}
