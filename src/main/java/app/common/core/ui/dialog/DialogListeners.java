package app.common.core.ui.dialog;

import app.ui.dialog.MessageDialog;

import d.l.b.f_2;

/** Default bodies of MessageDialog.OnListener's members, for listeners that keep them. */
public final class DialogListeners {

    private DialogListeners() {
    }

    /** Cancelling does nothing more: the dialog has already closed itself. */
    public static void onCancel(MessageDialog.OnListener listener, f_2 dialog) {
    }
}
