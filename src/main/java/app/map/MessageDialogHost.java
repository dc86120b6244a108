package app.map;

import android.app.Activity;

import app.ui.dialog.DialogBuilder;

/**
 * Host side of MessageDialogHelper. The helper's presets call the matching message methods here;
 * a host that does not override a method gets the helper's dialog.
 */
public interface MessageDialogHost {

    default void showConfirm(Activity activity, String title, String content, DialogBuilder.DialogCallback dialogCallback) {
        MessageDialogHelper.showConfirm(this, activity, title, content, dialogCallback);
    }

    default void showSuccess(Activity activity) {
        MessageDialogHelper.showSuccess(this, activity);
    }

    default void showWarning(Activity activity) {
        MessageDialogHelper.showWarning(this, activity);
    }

    default void showError(Activity activity) {
        MessageDialogHelper.showError(this, activity);
    }

    default void showSuccessMessage(Activity activity, CharSequence text) {
        MessageDialogHelper.showSuccessMessage(this, activity, text);
    }

    default void showErrorMessage(Activity activity, CharSequence text) {
        MessageDialogHelper.showErrorMessage(this, activity, text);
    }

    default void showWarningMessage(Activity activity, CharSequence text) {
        MessageDialogHelper.showWarningMessage(this, activity, text);
    }
}
