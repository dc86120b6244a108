/*
 * Single-input dialog on the input_dialog layout, driven by a builder whose setters each change
 * one view and return the builder for chaining. The subtitle is left as the layout sets it until
 * setSubtitle gives it text and makes it visible. build creates the dialog without showing it, for
 * callers that show it later. Either button goes through onClick, which dismisses and then tells
 * the optional listener the typed text or the cancel.
 */
package com.dalvatro.ajin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

/**
 * Text input dialog of the freight screens: a title, an optional subtitle, one input with its
 * hint, and confirm and cancel buttons; the listener hears the text confirmed or the cancel.
 */
public final class InputDialog {

    /**
     * No instances; only the nested listener and builder are used.
     */
    private InputDialog() {
    }

    /** Told the text confirmed, or that the dialog was cancelled. */
    public interface OnInputListener {

        void onConfirm(f_2 dialog, String text);

        void onCancel(f_2 dialog);
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private final TextView titleView;
        private final TextView subtitleView;
        private final EditText inputView;
        private final TextView confirmView;
        private final TextView cancelView;
        private OnInputListener listener;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.input_dialog);
            titleView = findViewById(R.id.input_dialog_title);
            subtitleView = findViewById(R.id.input_dialog_subtitle);
            inputView = findViewById(R.id.input_dialog_input);
            confirmView = findViewById(R.id.input_dialog_confirm);
            cancelView = findViewById(R.id.input_dialog_cancel);
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            subtitleView.setText(subtitle);
            // Only this setter reveals the subtitle view.
            subtitleView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setHint(CharSequence hint) {
            inputView.setHint(hint);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        public Builder setListener(OnInputListener listener) {
            this.listener = listener;
            return this;
        }

        /** Creates the dialog without showing it. */
        public f_2 build() {
            // create comes from the base builder; its result is cast to the dialog type the
            // listener methods take.
            return (f_2) create();
        }

        @Override
        public void onClick(View view) {
            // Taken before dismiss so the listener gets the dialog that was shown.
            f_2 dialog = (f_2) getDialog();
            dismiss();
            // Without a listener, a tap only closes the dialog.
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // Unlike AddressDialog, the text is passed untrimmed, so leading and trailing
                // spaces reach the listener.
                listener.onConfirm(dialog, inputView.getText().toString());
            } else if (view == cancelView) {
                listener.onCancel(dialog);
            }
        }
    }
}
