package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The face-check preview's overlay: shows the check's current message over the camera preview.
 */
public class FaceView extends AppCompatTextView {

    public FaceView(Context context) {
        super(context);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this message. */
    public void setMessage(String message) {
        setText(message);
    }

    /** Clears the message for a new round. */
    public void reset() {
        setText("");
    }

    /** Drops what the view holds when the preview closes. */
    public void release() {
        setText("");
    }
}
