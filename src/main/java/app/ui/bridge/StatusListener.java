/*
 * Forwards choice-dialog events to StatusActivity. A chosen item reaches handleItemChosen with its
 * index and data uncast, unlike SettingIntListener, which casts the data to String. Dismissal uses
 * ChoiceDialogHelper.defaultDismiss.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.StatusActivity;

import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.ChoiceDialogHelper;

import d.l.b.f_2;

public final class StatusListener implements ChoiceDialog.ChoiceListener {
    private final StatusActivity activity;

    public StatusListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismiss(f_2 dialog) {
        ChoiceDialogHelper.defaultDismiss(this, dialog);
    }

    @Override
    public final void onItemChosen(f_2 dialog, int index, Object data) {
        this.activity.handleItemChosen(dialog, index, data);
    }
}
