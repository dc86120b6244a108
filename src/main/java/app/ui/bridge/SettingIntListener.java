/*
 * Routes choice-dialog events to SettingActivity. A chosen item goes to onSettingItemChosen with
 * its data cast to String, so any non-String data throws ClassCastException. Dismissal falls back
 * to ChoiceDialogHelper.defaultDismiss.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.SettingActivity;

import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.ChoiceDialogHelper;

import d.l.b.f_2;

public final class SettingIntListener implements ChoiceDialog.ChoiceListener {
    private final SettingActivity activity;

    public SettingIntListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismiss(f_2 dialog) {
        ChoiceDialogHelper.defaultDismiss(this, dialog);
    }

    @Override
    public final void onItemChosen(f_2 dialog, int index, Object data) {
        this.activity.onSettingItemChosen(dialog, index, (String) data);
    }
}
