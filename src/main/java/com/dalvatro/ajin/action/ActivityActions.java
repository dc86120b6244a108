package com.dalvatro.ajin.action;

import android.app.Activity;

import app.map.MessageDialogHost;
import app.ui.dialog.DialogBuilder;

/**
 * Dialogs and helpers a screen shows of itself: the loading dialog with a message, the keyboard,
 * toasts and a confirm dialog (MessageDialogHost's). A screen hands each on to
 * ActivityActionsHelper.
 */
public interface ActivityActions extends MessageDialogHost {

    void showLoading(Activity activity, CharSequence message);

    void showWaitDialog(Activity activity, CharSequence message);

    void dismissLoading(Activity activity);

    void hideKeyboard(Activity activity);

    void showToast(Activity activity, CharSequence message);

    void showConfirmDialog(Activity activity, String title, String content, DialogBuilder.DialogCallback callback);

    void dismissDialog(Activity activity);
}
