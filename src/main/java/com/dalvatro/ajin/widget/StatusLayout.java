package com.dalvatro.ajin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Status view of a page (loading, empty, error): an animation or an icon above a hint. It stays
 * hidden until show(); a click listener set on it serves as the retry action.
 */
public final class StatusLayout extends FrameLayout {

    private final LottieAnimationView animationView;
    private final ImageView iconView;
    private final TextView hintView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) (120 * getResources().getDisplayMetrics().density);

        animationView = new LottieAnimationView(context);
        content.addView(animationView, new LinearLayout.LayoutParams(size, size));
        iconView = new ImageView(context);
        content.addView(iconView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        content.addView(hintView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        animationView.setVisibility(GONE);
        iconView.setVisibility(GONE);
        hintView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        animationView.cancelAnimation();
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /** Shows a looping animation from a raw resource in place of the icon. */
    public void setAnimResource(int rawId) {
        iconView.setVisibility(GONE);
        animationView.setVisibility(VISIBLE);
        animationView.setAnimation(rawId);
        animationView.f(LottieDrawable.INFINITE);
        animationView.A();
    }

    /** Shows an icon in place of the animation. */
    public void setIcon(Drawable drawable) {
        animationView.cancelAnimation();
        animationView.setVisibility(GONE);
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(drawable != null ? VISIBLE : GONE);
    }

    /** Sets the hint below the icon; an empty hint is hidden. */
    public void setHint(CharSequence hint) {
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }
}
