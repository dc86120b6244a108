package app.common.core.action;

import android.app.Activity;

import app.map.MessageDialogHost;
import app.ui.dialog.MessageDialog;

/**
 * Dialogs a screen shows of itself: the loading dialog, success / error / warning tips (those of
 * MessageDialogHost) and a confirm dialog. A screen hands each on to ActivityActionsHelper.
 */
public interface ActivityActions extends MessageDialogHost {

    void showLoading(Activity activity);

    void showSuccess(Activity activity, CharSequence text);

    void showConfirm(Activity activity, String title, String message, MessageDialog.OnListener listener);

    void hideLoading(Activity activity);

    void showError(Activity activity, CharSequence text);

    void showWarning(Activity activity, CharSequence text);

    void closeDialog(Activity activity);
}
