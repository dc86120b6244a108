/*
 * Collects a free-text message in a bottom-anchored popup. One OnClickListener, the popup itself,
 * serves both the close and submit controls and tells them apart by identity.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

public class MessagePopup extends AppAnimationBasePopup implements View.OnClickListener {

    public ImageView closeButton;
    public REditText messageInput;
    public RTextView submitButton;

    public final MessageSubmitListener submitListener;

    public MessagePopup(Context context, MessageSubmitListener listener) {
        super(context);
        submitListener = listener;

        t(Gravity.BOTTOM);
        f(R.layout.message_popup);

        closeButton = findViewById(R.id.number_close);
        messageInput = findViewById(R.id.message_et_txt);
        submitButton = findViewById(R.id.number_submit);

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Submit forwards the raw input text, including an empty string, with no validation. a()
        // runs afterwards whether or not a listener was given.
        if (v == submitButton) {
            if (submitListener != null) {
                submitListener.onMessageSubmit(messageInput.getText().toString());
            }
            a();
        } else if (v == closeButton) {
            a();
        }
    }

    public interface MessageSubmitListener {
        void onMessageSubmit(String content);
    }
}
