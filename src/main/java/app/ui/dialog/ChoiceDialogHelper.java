package app.ui.dialog;

import d.l.b.f_2;

/**
 * Default handling of {@link ChoiceDialog.ChoiceListener} events that a listener leaves alone.
 */
public final class ChoiceDialogHelper {

    private ChoiceDialogHelper() {
    }

    /** Closing without a choice needs nothing further by default. */
    public static void defaultDismiss(ChoiceDialog.ChoiceListener listener, f_2 dialog) {
    }
}
