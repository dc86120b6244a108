package com.dalvatro.ajin.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a 4-digit code: digits only, at most four.
 */
public class VerifyCodeView extends AppCompatEditText {

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /** The digits entered so far. */
    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }
}
