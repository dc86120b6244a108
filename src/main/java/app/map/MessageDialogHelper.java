/*
 * Builds the confirm dialog with DialogBuilder and the icon-plus-message dialogs with
 * MessageDialog. The presets showSuccess, showError and showWarning only call the host's matching
 * message method with fixed text, so a host override of that method decides what the preset shows.
 */
package app.map;

import android.app.Activity;

import com.dalvatro.ajin.R;

import app.ui.dialog.DialogBuilder;
import app.ui.dialog.MessageDialog;

public final class MessageDialogHelper {

    public static void showConfirm(MessageDialogHost host, Activity activity, String title, String content, DialogBuilder.DialogCallback dialogCallback) {
        // activity supplies both the dialog's context and the button label strings.
        new DialogBuilder.Builder(activity).setTitle(title).setMessage(content)
                .setConfirm(activity.getString(R.string.common_confirm))
                .setCancel(activity.getString(R.string.common_cancel))
                .setListener(dialogCallback)
                .show();
    }

    public static void showSuccess(MessageDialogHost host, Activity activity) {
        // The fixed texts mean success (成功), error (错误) and warning (警告).
        host.showSuccessMessage(activity, "成功");
    }

    public static void showError(MessageDialogHost host, Activity activity) {
        host.showErrorMessage(activity, "错误");
    }
    public static void showWarning(MessageDialogHost host, Activity activity) {
        host.showWarningMessage(activity, "警告");
    }

    public static void showSuccessMessage(MessageDialogHost host, Activity activity, CharSequence text) {
        // The three message dialogs differ only in their drawable.
        new MessageDialog.Builder(activity)
                .setIcon(R.drawable.finish_ic)
                .setMessage(text)
                .show();
    }

    public static void showErrorMessage(MessageDialogHost host, Activity activity, CharSequence text) {
        new MessageDialog.Builder(activity)
                .setIcon(R.drawable.error_ic)
                .setMessage(text)
                .show();
    }

    public static void showWarningMessage(MessageDialogHost host, Activity activity, CharSequence text) {
        new MessageDialog.Builder(activity)
                .setIcon(R.drawable.warning_ic)
                .setMessage(text)
                .show();
    }

}
