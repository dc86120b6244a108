package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import d.p.a.a.i.d_2;

/**
 * Stand-in for RTextView (com.ruffian RWidgetHelper): a TextView whose rounded, state-dependent
 * background its layouts don't use; the app uses the TextView API and the icon helper {@link #a()}.
 */
public class RTextView extends TextView {

    private d_2 helper;

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The helper that sets this view's icon. */
    public d_2 a() {
        if (helper == null) {
            helper = new d_2(this);
        }
        return helper;
    }
}
