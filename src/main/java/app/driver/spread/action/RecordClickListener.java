/*
 * Click listener for the dialog's recording button; it shows LoginSession's recording warning
 * using the clicked view's context, so it needs no activity reference.
 */
package app.driver.spread.action;

import android.view.View;

import app.session.LoginSession;

public class RecordClickListener implements View.OnClickListener {
    public final ServiceDialogView dialog;

    public RecordClickListener(ServiceDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LoginSession.showRecordingWarning(v.getContext());
    }
}
