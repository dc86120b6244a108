package cn.onlyloveyd.slidetoggleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SlideToggleView (cn.onlyloveyd, members obfuscated): a track with a block the user
 * slides from the left end to the right end. Each move of the block and the completed slide are
 * reported to the listener; a slide let go before the end springs back.
 */
public class SlideToggleView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private b_2 listener;
    private float downX;
    private int slide;

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
        blockPaint.setColor(0xFF3F51B5);
    }

    /** Receives the slide. */
    public interface b_2 {
        /** The block reached the right end. */
        void a(SlideToggleView view);

        /** The block moved: its left edge, the total slide distance and the distance slid. */
        void a(SlideToggleView view, int left, int total, int slide);
    }

    /** Sets the listener for the slide. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int blockSize() {
        return getHeight();
    }

    private int total() {
        return Math.max(0, getWidth() - blockSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        canvas.drawRect(slide, 0, slide + blockSize(), getHeight(), blockPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX() - slide;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBlock((int) (event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (slide >= total() && total() > 0) {
                    if (listener != null) {
                        listener.a(this);
                    }
                } else {
                    moveBlock(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBlock(int distance) {
        slide = Math.max(0, Math.min(total(), distance));
        invalidate();
        if (listener != null) {
            listener.a(this, slide, total(), slide);
        }
    }
}
