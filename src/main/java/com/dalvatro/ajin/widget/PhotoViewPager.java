/*
 * Nested pager whose only change is to turn two exception types thrown during touch interception
 * into a false result.
 */
package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hjq.widget.layout.NestedViewPager;

public final class PhotoViewPager extends NestedViewPager {


    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    // Ignores touch-handling errors instead of crashing
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Returning false means the pager does not take over this event, so it passes on to
            // the child views.
            return false;
        }
    }
}
