/*
 * Builds a dialog with a title and one EditText that holds the current name. A tap on confirm or
 * cancel closes the dialog first, then reports to the ProfileListener if one is set. Confirm
 * passes the field's text; cancel passes nothing.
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
 * Name input dialog: a title over a text field holding the current name; confirm hands over the
 * entered name, cancel closes without it.
 */
public final class ProfileView {

    private ProfileView() {
    }

    public interface ProfileListener {

        void onNameChanged(f_2 dialog, String name);

        void onCancel(f_2 dialog);
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private final TextView titleView;
        private final EditText contentView;
        private final TextView cancelView;
        private final TextView confirmView;
        private ProfileListener listener;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.profile_dialog);
            titleView = findViewById(R.id.tv_profile_title);
            contentView = findViewById(R.id.et_profile_content);
            cancelView = findViewById(R.id.tv_profile_cancel);
            confirmView = findViewById(R.id.tv_profile_confirm);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        /** The text the field starts with. */
        public Builder setContent(CharSequence text) {
            contentView.setText(text);
            // Setting the selection to the text's length puts the cursor after the last character,
            // so typing appends; for a four-character name it lands at 4.
            contentView.setSelection(contentView.getText().length());
            return this;
        }

        public Builder setListener(ProfileListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            f_2 dialog = getDialog();
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // The text is read after dismiss, exactly as typed, with no trimming; an empty
                // field gives an empty string.
                listener.onNameChanged(dialog, contentView.getText().toString());
            } else {
                // Any click other than confirm, the cancel text included, reports onCancel.
                listener.onCancel(dialog);
            }
        }
    }
}
