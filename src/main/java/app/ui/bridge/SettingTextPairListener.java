/*
 * Routes text-pair dialog events to SettingActivity. The dialog and both texts go to
 * applyTextPair, and dismissal uses TextPairDialogHelper.defaultDismiss. Only the target method
 * separates it from SettingNamePairListener, which calls applyNamePair.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.SettingActivity;

import app.ui.dialog.TextPairDialog;
import app.ui.dialog.TextPairDialogHelper;

import d.l.b.f_2;

public final class SettingTextPairListener implements TextPairDialog.TextPairListener {
    private final SettingActivity activity;

    public SettingTextPairListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismiss(f_2 dialog) {
        TextPairDialogHelper.defaultDismiss(this, dialog);
    }

    @Override
    public final void onTextPairChosen(f_2 dialog, String leftText, String rightText) {
        this.activity.applyTextPair(dialog, leftText, rightText);
    }
}
