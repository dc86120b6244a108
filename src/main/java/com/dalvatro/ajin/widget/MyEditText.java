/*
 * Edit text that pins the cursor to the end of its text and drops touch-downs that come too soon
 * after the last one; lastClickTime is the only state kept between touches.
 */
package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always keeps the cursor at the end of the text
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        setSelection(getText().length());
    }


    /**
     * Starts at 0, so the first touch-down is never swallowed.
     */
    public long lastClickTime = 0;

    // Swallows a touch-down that follows the previous one within 500 ms
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime < 500) {
                // Updated even when the touch is swallowed, so taps at 0, 400 and 800 ms pass only
                // the first: each later one is under 500 ms from the one before.
                lastClickTime = currentTimeMillis;
                return true;
            } else {
                lastClickTime = currentTimeMillis;
            }
        }

        return super.onTouchEvent(event);
    }
}
