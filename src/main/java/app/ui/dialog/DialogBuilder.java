package app.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Confirm dialog of the ride screens: a title and a message with confirm and cancel buttons, built
 * on {@link MessageDialog} under the names its callers use.
 */
public final class DialogBuilder {

    private DialogBuilder() {
    }

    /** Told which button closed the dialog (onConfirm / onCancel). */
    public interface DialogCallback extends MessageDialog.OnListener {
    }

    public static final class Builder extends MessageDialog.Builder<Builder> {

        public Builder(@NonNull Context context) {
            super(context);
        }

        public Builder setConfirmText(CharSequence text) {
            return setConfirm(text);
        }

        public Builder setCancelText(CharSequence text) {
            return setCancel(text);
        }

        public Builder setCallback(DialogCallback callback) {
            return setListener(callback);
        }
    }
}
