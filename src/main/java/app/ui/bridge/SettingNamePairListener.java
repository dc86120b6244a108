/*
 * Routes text-pair dialog events to SettingActivity. The dialog and both entered texts go to
 * applyNamePair, and dismissal is delegated to TextPairDialogHelper.defaultDismiss. It differs
 * from SettingTextPairListener only in the activity method it calls.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.SettingActivity;

import app.ui.dialog.TextPairDialog;
import app.ui.dialog.TextPairDialogHelper;

import d.l.b.f_2;

public final class SettingNamePairListener implements TextPairDialog.TextPairListener {
    private final SettingActivity activity;

    public SettingNamePairListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismiss(f_2 dialog) {
        TextPairDialogHelper.defaultDismiss(this, dialog);
    }

    @Override
    public final void onTextPairChosen(f_2 dialog, String leftText, String rightText) {
        this.activity.applyNamePair(dialog, leftText, rightText);
    }
}
