package app.ui.view;

import app.ui.dialog.MessageDialog;

import d.l.b.f_2;

/**
 * Default handling of the settings confirm dialog's events that a listener leaves alone.
 */
public final class SettingHelper {

    private SettingHelper() {
    }

    /** Cancelling needs nothing further by default. */
    public static void cancelSettingListener(MessageDialog.OnListener listener, f_2 dialog) {
    }
}
