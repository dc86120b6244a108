package app.map;

import android.app.Activity;

import app.ui.dialog.DialogBuilder;

/**
 * Host side of MessageDialogHelper. The helper's presets call the matching message methods here.
 */
public interface MessageDialogHost {

    void showConfirm(Activity activity, String title, String content, DialogBuilder.DialogCallback dialogCallback);

    void showSuccess(Activity activity);

    void showWarning(Activity activity);

    void showError(Activity activity);

    void showSuccessMessage(Activity activity, CharSequence text);

    void showErrorMessage(Activity activity, CharSequence text);

    void showWarningMessage(Activity activity, CharSequence text);
}
