/*
 * Draws a row of PASSWORD_LENGTH boxes and puts a dot in each of the first passwordLength boxes.
 * The constructor turns the box size from dp into pixels and builds the border path once. onDraw
 * uses those pixel sizes for the border, the dividers and the dots. setPasswordLength stores the
 * count and asks for a redraw, and onMeasure fits the view to the row unless the parent gives an
 * exact size.
 */
package com.dalvatro.ajin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

public final class PasswordView extends View {

    public static final int PASSWORD_LENGTH = 6;
    public static final int STROKE_COLOR = 0xffececec;
    public static final int FILL_COLOR = 0xff666666;
    /**
     * Used directly as a pixel radius in drawCircle, not converted from dp.
     */
    public static final int CIRCLE_RADIUS = 15;

    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path borderPath;

    /**
     * Starts in dp and is overwritten with pixels in the constructor; drawing and measuring use
     * only the pixel values.
     */
    public int itemWidth = 44;
    public int itemHeight = 41;
    public int passwordLength = 0;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PasswordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Must run before borderPath is built, since the path uses these sizes; at density 3, 44
        // dp becomes 132 px and 41 dp becomes 123 px.
        itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemWidth, getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight, getResources().getDisplayMetrics());

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(STROKE_COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);
        borderPath = new Path();
        borderPath.moveTo(0, 0);
        borderPath.lineTo(itemWidth * PASSWORD_LENGTH, 0);
        borderPath.lineTo(itemWidth * PASSWORD_LENGTH, itemHeight);
        borderPath.lineTo(0, itemHeight);
        borderPath.close();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);
    }

    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // strokePaint is shared, so its width is set again on every draw: 5 for the outer border,
        // then 3 for the dividers.
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(borderPath, strokePaint);

        strokePaint.setStrokeWidth(3);
        // Dividers sit only between boxes, so i runs from 1 to 5 for six boxes.
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(itemWidth * i, 0, itemWidth * i, itemHeight, strokePaint);
        }

        if (passwordLength == 0) {
            return;
        }

        // Each dot is centred in box i; with 132 px boxes the first centre is at x = 66 and the
        // sixth at x = 726.
        for (int i = 1; i <= passwordLength; i++) {
            canvas.drawCircle(itemWidth * i - itemWidth / 2F, itemHeight / 2F, CIRCLE_RADIUS, fillPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // When the parent only caps the size or leaves it open, the spec becomes exact: six boxes
        // wide and one box high.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth * PASSWORD_LENGTH, MeasureSpec.EXACTLY);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
