/*
 * Static bodies that a screen implementing ActivityActions calls, passing itself as host together
 * with its activity. Loading calls go to the activity cast to BaseActivity. Success, error and
 * warning tips hand host and activity on to MessageDialogHelper. showConfirm builds a new
 * MessageDialog each time. No state is kept between calls.
 */
package app.common.core.action;

import android.app.Activity;

import com.dalvatro.ajin.R;

import app.map.MessageDialogHelper;
import app.map.base.BaseActivity;
import app.ui.dialog.MessageDialog;

/**
 * Bodies of ActivityActions: the screen's own loading dialog (BaseActivity's) and the program's
 * message dialogs (MessageDialogHelper, MessageDialog).
 */
public final class ActivityActionsHelper {

    private ActivityActionsHelper() {
    }

    /**
     * The cast requires the activity to be a BaseActivity, or a ClassCastException is thrown;
     * hideLoading has the same rule.
     */
    public static void showLoading(ActivityActions host, Activity activity) {
        ((BaseActivity) activity).showLoading();
    }

    public static void showSuccess(ActivityActions host, Activity activity, CharSequence text) {
        MessageDialogHelper.showSuccessMessage(host, activity, text);
    }

    public static void showConfirm(ActivityActions host, Activity activity, String title, String message,
                                   MessageDialog.OnListener listener) {
        // The button labels are read from the app's string resources. Each call shows a new dialog
        // and does not close an earlier one.
        new MessageDialog.Builder(activity).setTitle(title).setMessage(message)
                .setConfirm(activity.getString(R.string.common_confirm))
                .setCancel(activity.getString(R.string.common_cancel))
                .setListener(listener)
                .show();
    }

    public static void hideLoading(ActivityActions host, Activity activity) {
        ((BaseActivity) activity).hideLoading();
    }

    public static void showError(ActivityActions host, Activity activity, CharSequence text) {
        MessageDialogHelper.showErrorMessage(host, activity, text);
    }

    public static void showWarning(ActivityActions host, Activity activity, CharSequence text) {
        MessageDialogHelper.showWarningMessage(host, activity, text);
    }

    /** Closes the loading dialog, as hideLoading. */
    public static void closeDialog(ActivityActions host, Activity activity) {
        hideLoading(host, activity);
    }
}
