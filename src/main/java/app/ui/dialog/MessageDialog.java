package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

/**
 * Message dialog: an optional icon and title over a message, with confirm and cancel buttons once
 * their texts are set. A tip without buttons (icon and message only) closes by itself.
 */
public final class MessageDialog {

    /** How long a tip without buttons stays up. */
    private static final int TIP_DURATION = 2000;

    private MessageDialog() {
    }

    /** Told which button closed the dialog. */
    public interface OnListener {

        void onConfirm(f_2 dialog);

        void onCancel(f_2 dialog);
    }

    public static class Builder<B extends Builder<?>> extends f_2.b_2<B> {

        private final ImageView iconView;
        private final TextView titleView;
        private final TextView messageView;
        private final TextView confirmView;
        private final TextView cancelView;
        private OnListener listener;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            iconView = findViewById(R.id.iv_message_icon);
            titleView = findViewById(R.id.tv_message_title);
            messageView = findViewById(R.id.tv_message_message);
            confirmView = findViewById(R.id.tv_message_confirm);
            cancelView = findViewById(R.id.tv_message_cancel);
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public B setIcon(@DrawableRes int id) {
            iconView.setImageResource(id);
            iconView.setVisibility(View.VISIBLE);
            return self();
        }

        public B setTitle(CharSequence text) {
            return setText(titleView, text);
        }

        public B setMessage(CharSequence text) {
            return setText(messageView, text);
        }

        /** Text of the confirm button; the button shows only with a text. */
        public B setConfirm(CharSequence text) {
            return setText(confirmView, text);
        }

        /** Text of the cancel button; the button shows only with a text. */
        public B setCancel(CharSequence text) {
            return setText(cancelView, text);
        }

        public B setListener(OnListener listener) {
            this.listener = listener;
            return self();
        }

        private B setText(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return self();
        }

        @Override
        public f_2 show() {
            f_2 dialog = super.show();
            if (confirmView.getVisibility() != View.VISIBLE && cancelView.getVisibility() != View.VISIBLE) {
                postDelayed(this::dismiss, TIP_DURATION);
            }
            return dialog;
        }

        @Override
        public void onClick(View view) {
            f_2 dialog = getDialog();
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                listener.onConfirm(dialog);
            } else if (view == cancelView) {
                listener.onCancel(dialog);
            }
        }
    }
}
