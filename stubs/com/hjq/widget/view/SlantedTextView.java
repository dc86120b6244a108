package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for SlantedTextView (com.hjq.widget, members obfuscated): a corner tag with a short
 * text, drawn as a plain text.
 */
public class SlantedTextView extends TextView {

    public SlantedTextView(Context context) {
        super(context);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the tag's text. */
    public SlantedTextView a(CharSequence text) {
        setText(text);
        return this;
    }
}
