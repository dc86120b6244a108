package com.dalvatro.ajin.ui.activity.main.view;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ruffian.library.widget.RFrameLayout;

/**
 * Frame layout that pulses its own alpha while it is visible. The pulse is started and stopped
 * through setVisibility, and paused while the view is detached from its window.
 */
public class AddFragment_1View extends RFrameLayout {
    public static final String CLASS_NAME = AddFragment_1View.class.getName();

    public AddFragment_1View(Context context) {
        super(context);
        initAnimator();
    }

    public AddFragment_1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public AddFragment_1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    public ValueAnimator pulseAnimator;

    /**
     * The animated value runs from 70 to 100 and is divided by 100, so alpha moves between 0.7 and
     * 1.0.
     */
    private void initAnimator() {
        pulseAnimator = ObjectAnimator.ofInt(
                70, 100);
        pulseAnimator.setDuration(3000);
        pulseAnimator.setEvaluator(new IntEvaluator());
        // Repeats forever and reverses each cycle: 3 s fading up, then 3 s fading down. Only
        // cancel() in setVisibility or on detach ends it.
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) animation.getAnimatedValue();
                // Dividing by the float 100F keeps the fraction. With integer division, 70 / 100
                // would become 0.
                AddFragment_1View.this.setAlpha(alpha/ 100F);
            }
        });
    }

    /**
     * VISIBLE starts the pulse. INVISIBLE or GONE cancels it, so the animation does not run while
     * the view is hidden.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility==View.VISIBLE){
            pulseAnimator.start();
        }else{
            pulseAnimator.cancel();
        }
    }

    private boolean resumePulseOnAttach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumePulseOnAttach && getVisibility() == View.VISIBLE) {
            pulseAnimator.start();
        }
        resumePulseOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        resumePulseOnAttach = pulseAnimator.isStarted();
        pulseAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public static final int PRIMARY_COLOR = 0xFF007AFF;

    public static final int SECONDARY_COLOR = 0xFF0AC7FE;
}
