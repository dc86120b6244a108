/*
 * Static bodies for the ActivityActions methods. Every method except showConfirmDialog ends in a
 * cast of the activity to BaseActivity, so the activity passed in must be a BaseActivity. The host
 * argument is only used by showConfirmDialog, which passes it on to MessageDialogHelper.
 * showWaitDialog and dismissDialog just forward to showLoading and dismissLoading.
 */
package com.dalvatro.ajin.action;

import android.app.Activity;

import app.map.MessageDialogHelper;
import app.map.base.BaseActivity;
import app.ui.dialog.DialogBuilder;

/**
 * Bodies of ActivityActions: the screen's own loading dialog and toasts (BaseActivity's) and the
 * program's confirm dialog (MessageDialogHelper).
 */
public final class ActivityActionsHelper {

    private ActivityActionsHelper() {
    }

    public static void showLoading(ActivityActions host, Activity activity, CharSequence message) {
        ((BaseActivity) activity).showLoading(message, false);
    }

    /** The loading dialog with a message, as showLoading. */
    public static void showWaitDialog(ActivityActions host, Activity activity, CharSequence message) {
        showLoading(host, activity, message);
    }

    public static void dismissLoading(ActivityActions host, Activity activity) {
        ((BaseActivity) activity).hideLoading();
    }

    /**
     * getCurrentFocus may be null when no view has focus, and that value is passed on unchanged.
     */
    public static void hideKeyboard(ActivityActions host, Activity activity) {
        ((BaseActivity) activity).hideKeyboard(activity.getCurrentFocus());
    }

    public static void showToast(ActivityActions host, Activity activity, CharSequence message) {
        ((BaseActivity) activity).showMessage(message);
    }

    public static void showConfirmDialog(ActivityActions host, Activity activity, String title, String content,
                                         DialogBuilder.DialogCallback callback) {
        MessageDialogHelper.showConfirm(host, activity, title, content, callback);
    }

    /** Closes the loading dialog, as dismissLoading. */
    public static void dismissDialog(ActivityActions host, Activity activity) {
        dismissLoading(host, activity);
    }
}
