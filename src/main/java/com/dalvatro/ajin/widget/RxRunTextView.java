package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Marquee text view: reports itself focused so a single-line MARQUEE text keeps scrolling without
 * taking the focus.
 */
public class RxRunTextView extends AppCompatTextView {

    public RxRunTextView(Context context) {
        super(context);
    }

    public RxRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RxRunTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
