package com.hjq.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for SubmitButton (com.hjq.widget, members obfuscated): a button that goes into a
 * progress state when clicked and is then set to succeeded ({@link #j()}), to error for a while
 * ({@link #showError(long)}) or back to normal ({@link #a()}). While in progress further clicks are
 * ignored. The state is drawn as a mark at the end of the button (… ✓ ✕); the text stays.
 */
public class SubmitButton extends Button {

    private static final int NORMAL = 0;
    private static final int PROGRESS = 1;
    private static final int SUCCEED = 2;
    private static final int ERROR = 3;

    private int state = NORMAL;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable resetAction = this::a;

    public SubmitButton(Context context) {
        this(context, null);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public boolean performClick() {
        if (state == PROGRESS) {
            return false;
        }
        setState(PROGRESS);
        return super.performClick();
    }

    /** Back to the normal state. */
    public void a() {
        setState(NORMAL);
    }

    /** Shows the succeeded state; it stays until the next click or {@link #a()}. */
    public void j() {
        setState(SUCCEED);
    }

    /** As {@link #j()}. */
    public void showSucceed() {
        j();
    }

    /** Shows the progress state, as a click does. */
    public void showProgress() {
        setState(PROGRESS);
    }

    /** Shows the error state for {@code delay} milliseconds, then goes back to normal. */
    public void showError(long delay) {
        setState(ERROR);
        postDelayed(resetAction, delay);
    }

    /** As {@link #showError(long)}. */
    public void a(long delay) {
        showError(delay);
    }

    private void setState(int newState) {
        removeCallbacks(resetAction);
        state = newState;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String mark = state == PROGRESS ? "…" : state == SUCCEED ? "✓" : state == ERROR ? "✕" : null;
        if (mark != null) {
            markPaint.setColor(getCurrentTextColor());
            markPaint.setTextSize(getTextSize());
            float y = (getHeight() - markPaint.ascent() - markPaint.descent()) / 2f;
            canvas.drawText(mark, getWidth() - getPaddingRight(), y, markPaint);
        }
    }
}
