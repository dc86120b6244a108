/*
 * Fades the shown drawable's alpha from fully opaque to fully transparent over two seconds, and
 * can loop forever by fading back and forth. The image is set back to full opacity whenever the
 * fade ends or is cancelled. startBlink first calls stopBlink, so a new fade never runs on top of
 * an earlier one.
 */
package app.driver.spread;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlinkImageView extends AppCompatImageView {

    public ValueAnimator fadeAnimator = null, animator;

    public BlinkImageView(@NonNull Context context) {
        super(context);
    }

    public BlinkImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlinkImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startBlink(int repeatCount, int blinkTimes) {
        stopBlink();
        // Values run from 255 down to 0, which is the full range Drawable.setAlpha accepts. No
        // target object is given, so the update listener below applies each value by hand.
        fadeAnimator = ObjectAnimator.ofInt(255, 0);
        fadeAnimator.setDuration(2000);
        // Only a repeatCount of 1 makes the fade loop forever. With REVERSE, each cycle goes 255→0
        // and then 0→255. Any other value plays one 2000 ms fade and stops.
        if (1 == repeatCount) {  // 无限闪动
            fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            fadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                getDrawable().setAlpha(currentValue);
            }
        });
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }
            @Override
            public void onAnimationEnd(Animator animation) {
                // A single fade finishes at alpha 0, so alpha is reset to 255 here to make the
                // image visible again.
                getDrawable().setAlpha(255);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                getDrawable().setAlpha(255);
            }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        fadeAnimator.start();
    }

    public void stopBlink() {
        if (fadeAnimator == null) return;
        // cancel() fires onAnimationCancel, which restores full opacity before the reference is
        // dropped.
        fadeAnimator.cancel();
        fadeAnimator = null;
    }
}
