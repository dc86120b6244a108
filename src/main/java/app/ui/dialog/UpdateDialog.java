/*
 * Builds the update prompt on the update_dialog layout. The constructor finds the log text and the
 * two buttons and makes the builder their click listener. setUpdateLog and setDownloadUrl fill it
 * in and return the builder for chaining. onClick closes the dialog on either tap, then, for the
 * update button only, opens the stored address with an ACTION_VIEW intent.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

/**
 * Update dialog: shows what the new version changes; "update" opens the download address in the
 * browser, "later" closes the dialog.
 */
public final class UpdateDialog {

    private UpdateDialog() {
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private final TextView logView;
        private final TextView laterView;
        private final TextView updateView;
        private String downloadUrl;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.update_dialog);
            logView = findViewById(R.id.tv_update_log);
            laterView = findViewById(R.id.tv_update_later);
            updateView = findViewById(R.id.tv_update_update);
            // Both buttons share this builder's onClick, which tells them apart by comparing the
            // tapped view with updateView.
            laterView.setOnClickListener(this);
            updateView.setOnClickListener(this);
        }

        public Builder setUpdateLog(CharSequence text) {
            logView.setText(text);
            return this;
        }

        /**
         * Only read when the update button is tapped, so it has to be set before that tap.
         */
        public Builder setDownloadUrl(String url) {
            downloadUrl = url;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (view == updateView) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }
}
