/*
 * Builds a dialog with four platform entries and a cancel entry, all wired to one onClick. A click
 * closes the dialog and maps the tapped view to a SharePlatform. It then hands the activity, that
 * platform, the URL from setWebUrl and the callback to ShareListener.share. Cancel only closes.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import d.l.b.f_2;

import com.dalvatro.ajin.R;

import share.ShareListener;
import share.SharePlatform;

/**
 * Share dialog: one entry per platform; tapping one closes the dialog and shares the web page
 * through the share SDK, which tells the listener the outcome.
 */
public final class ShareDialog {

    private ShareDialog() {
    }

    public static final class Builder extends f_2.b_2<Builder> {

        /**
         * Kept as an Activity because ShareListener.share takes one.
         */
        private final Activity activity;
        private final TextView wechatView;
        private final TextView circleView;
        private final TextView qqView;
        private final TextView qzoneView;
        private final TextView cancelView;
        /**
         * Stays unset until setWebUrl is called, and is passed on to share as it stands.
         */
        private String webUrl;
        private ShareListener.Callback listener;

        public Builder(@NonNull Activity activity) {
            super(activity);
            this.activity = activity;
            setContentView(R.layout.share_dialog);
            wechatView = findViewById(R.id.tv_share_wechat);
            circleView = findViewById(R.id.tv_share_circle);
            qqView = findViewById(R.id.tv_share_qq);
            qzoneView = findViewById(R.id.tv_share_qzone);
            cancelView = findViewById(R.id.tv_share_cancel);
            wechatView.setOnClickListener(this);
            circleView.setOnClickListener(this);
            qqView.setOnClickListener(this);
            qzoneView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        /** The thumbnail of the shared page; the share SDK shares the page without one, so it goes unused. */
        public Builder setThumbUrl(String url) {
            return this;
        }

        public Builder setWebUrl(String url) {
            webUrl = url;
            return this;
        }

        public Builder setListener(ShareListener.Callback listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The dialog closes on every tap, before the platform is chosen.
            dismiss();
            SharePlatform platform;
            if (view == wechatView) {
                platform = SharePlatform.WECHAT;
            } else if (view == circleView) {
                platform = SharePlatform.CIRCLE;
            } else if (view == qqView) {
                platform = SharePlatform.QQ;
            } else if (view == qzoneView) {
                platform = SharePlatform.QZONE;
            } else {
                // The cancel entry, or any view not matched above, ends here with no share call
                // and no callback.
                return;
            }
            // For example, tapping the circle entry shares webUrl to SharePlatform.CIRCLE and
            // gives listener as the callback for the outcome.
            ShareListener.share(activity, platform, webUrl, listener);
        }
    }
}
