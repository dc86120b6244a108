package app.ui.dialog;

import d.l.b.f_2;

/**
 * Default handling of {@link TextPairDialog.TextPairListener} events that a listener leaves alone.
 */
public final class TextPairDialogHelper {

    private TextPairDialogHelper() {
    }

    /** Closing without texts needs nothing further by default. */
    public static void defaultDismiss(TextPairDialog.TextPairListener listener, f_2 dialog) {
    }
}
