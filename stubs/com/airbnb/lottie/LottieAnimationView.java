package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Lottie's LottieAnimationView (members obfuscated): there is no animation engine
 * here, so the view draws nothing; it keeps the animation resource, the repeat count and whether
 * it is playing (from {@link #A()} until {@link #cancelAnimation()}).
 */
public class LottieAnimationView extends ImageView {

    private int animationResId;
    private int repeatCount;
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the animation from a raw resource (a Lottie JSON file). */
    public void setAnimation(int rawRes) {
        animationResId = rawRes;
    }

    /** Sets how often the animation repeats ({@link LottieDrawable#INFINITE} for ever). */
    public void f(int count) {
        repeatCount = count;
    }

    /** Starts the animation. */
    public void A() {
        playing = true;
    }

    /** Stops the animation. */
    public void cancelAnimation() {
        playing = false;
    }

    /** Whether the animation is playing. */
    public boolean isAnimating() {
        return playing;
    }
}
