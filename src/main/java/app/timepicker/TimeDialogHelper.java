/*
 * Holds the static hook that the listener's default cancel path calls; its body does nothing.
 */
package app.timepicker;

import d.l.b.f_2;

public final class TimeDialogHelper {

    public static void dispatchSelection(TimeDialogs.OnTimeSelectedListener listener, f_2 dialog) {
    }
}
