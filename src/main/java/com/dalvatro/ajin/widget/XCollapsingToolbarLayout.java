/*
 * Passes every scrim change on to the bar's own handling first. It then tells the single listener
 * only when the shown state actually flips, so repeated calls with the same value during a scroll
 * stay silent.
 */
package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A CollapsingToolbarLayout that tells its listener when the bar collapses (its scrims show) or
 * expands again.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /** Hears the bar collapse (changed = true) or expand (false). */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(XCollapsingToolbarLayout layout, boolean changed);
    }

    private OnOffsetChangedListener listener;
    /**
     * Starts false, so a first call with shown = false reports nothing and the first call with
     * true fires the listener.
     */
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(@NonNull Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (scrimsShown != shown) {
            scrimsShown = shown;
            if (listener != null) {
                listener.onOffsetChanged(this, shown);
            }
        }
    }

    /**
     * A new listener replaces the old one and null stops the reports; the listener is not told the
     * current state when it is set.
     */
    public void setOnOffsetChangedListener(OnOffsetChangedListener listener) {
        this.listener = listener;
    }
}
