/*
 * Builds a loading dialog from R.layout.loading_dialog that the user cannot cancel. setMessage
 * hides the text view when the text is null or empty, leaving the spinner alone.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

/**
 * 加载对话框：转圈加一行提示
 */
public final class LoadingDialog {

    public static final class Builder extends f_2.b_2<Builder> {

        private final TextView messageView;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.loading_dialog);
            setCancelable(false);
            messageView = findViewById(R.id.tv_loading_message);
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
