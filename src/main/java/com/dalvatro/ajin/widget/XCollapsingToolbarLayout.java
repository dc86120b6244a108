package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Collapsing toolbar that tells a listener when its scrim shows or hides, i.e. when the bar
 * collapses far enough that the title bar changes look, or opens again.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /** Told each time the scrim state changes. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(XCollapsingToolbarLayout layout, boolean shown);
    }

    private OnOffsetChangedListener listener;
    private boolean scrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void setOnOffsetChangedListener(OnOffsetChangedListener listener) {
        this.listener = listener;
    }
}
