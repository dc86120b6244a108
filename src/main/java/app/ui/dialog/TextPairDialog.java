/*
 * Builds a dialog with a title and two EditTexts, left and right. Confirm and cancel both close
 * the dialog first, then report to the TextPairListener if one is set. Confirm passes both fields'
 * texts as they stand at the tap.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

/**
 * Text pair dialog: two text fields; confirm closes the dialog and hands over both texts, cancel
 * closes it without them.
 */
public final class TextPairDialog {

    private TextPairDialog() {
    }

    public interface TextPairListener {

        void onTextPairChosen(f_2 dialog, String leftText, String rightText);

        /** The dialog was closed without texts. */
        void onDialogDismiss(f_2 dialog);
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private final TextView titleView;
        private final EditText leftView;
        private final EditText rightView;
        private final TextView cancelView;
        private final TextView confirmView;
        private TextPairListener listener;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.text_pair_dialog);
            titleView = findViewById(R.id.tv_text_pair_title);
            leftView = findViewById(R.id.et_text_pair_left);
            rightView = findViewById(R.id.et_text_pair_right);
            cancelView = findViewById(R.id.tv_text_pair_cancel);
            confirmView = findViewById(R.id.tv_text_pair_confirm);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        public Builder setListener(TextPairListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog is captured before dismiss, and the listener is only called once the
            // dialog has closed.
            f_2 dialog = getDialog();
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // Both texts come straight from the fields, untrimmed and possibly empty: a left
                // field of "12" and a blank right field give "12" and "".
                listener.onTextPairChosen(dialog, leftView.getText().toString(), rightView.getText().toString());
            } else {
                // Any click other than confirm, the cancel text included, reports onDialogDismiss
                // with no texts.
                listener.onDialogDismiss(dialog);
            }
        }
    }
}
