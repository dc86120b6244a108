/*
 * Draws a pulsing ripple: a filled circle at the view's center with rings that grow outward and
 * fade on a timer. Attributes set the sizes and colors once at construction, and onSizeChanged
 * places the center. Each onDraw paints the rings, advances them by one step, adds or drops rings,
 * paints the center circle and schedules the next frame with postInvalidateDelayed, so the
 * animation keeps itself going while the view is drawn.
 */
package app.driver.spread;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvatro.ajin.R;

import java.util.ArrayList;
import java.util.List;

public class SpreadView extends View {
    /**
     * Radius of the filled center circle; each ring is drawn at this radius plus its own offset.
     */
    public int radius = 15;
    /**
     * Amount added to a ring's offset and taken from its alpha on every frame.
     */
    public int step = 5;
    /**
     * A new ring is added once the newest ring's offset exceeds this; with step 5 and threshold 2,
     * one frame is enough.
     */
    public int spawnThreshold = 2;

    public Paint circlePaint;
    public Paint ringPaint;

    public float centerX;
    public float centerY;

    /**
     * Pause between frames, passed to postInvalidateDelayed; it is not read from attributes.
     */
    public int delayMillis = 300;

    /**
     * Parallel lists where index i holds ring i's offset and alpha, oldest ring first; every add
     * and remove touches both so they stay the same length.
     */
    public List<Integer> radii = new ArrayList<>();
    public List<Integer> alphas = new ArrayList<>();

    public SpreadView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public SpreadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        // Attributes are read by position in R.styleable.SpreadView, and each default is the
        // field's current value, so missing attributes keep 15, 2 and 5.
        radius = ta.getInt(4, radius);
        spawnThreshold = ta.getInt(3, spawnThreshold);
        int color = ta.getColor(0, androidx.core.content.ContextCompat.getColor(context, R.color.common_accent_color));
        int flare_Stroke = ta.getColor(5, androidx.core.content.ContextCompat.getColor(context, R.color.common_accent_color));
        step = ta.getInt(2, step);
        // Recycle only after the last read; the array must not be used afterwards.
        ta.recycle();

        circlePaint = new Paint();
        circlePaint.setColor(color);
        circlePaint.setAntiAlias(true);

        // Seeds one ring at offset 0 and full alpha, so the first onDraw has a ring to draw and
        // the spawn check has a newest ring to test.
        alphas.add(255);
        radii.add(0);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setAlpha(255);
        ringPaint.setColor(flare_Stroke);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With the defaults (step 5, threshold 2), every frame adds a ring and the removal at 8
        // keeps seven, so each ring is dropped when it reaches offset 35 and alpha 220.
        int length = radii.size();
        for (int i = 0; i < length; i++) {
            int alpha = alphas.get(i);
            ringPaint.setAlpha(alpha);
            int rr = radii.get(i);
            canvas.drawCircle(centerX, centerY, radius + rr, ringPaint);

            // A ring at offset 300 or more is still drawn but stops growing; the step below keeps
            // alpha at 1 or more.
            if (alpha <= 0 || rr >= 300) {
                continue;
            }
            //每圈变大并变淡，透明度最低保留为1
            alpha = alpha - step <= 0 ? 1 : alpha - step;
            alphas.set(i, alpha);
            radii.set(i, rr + step);
        }
        //最新一圈扩散超过阈值后再加一圈
        if (radii.size() > 0 && radii.get(radii.size() - 1) > spawnThreshold) {
            radii.add(0);
            alphas.add(255);
        }
        //圈数达到8时移除最早的一圈
        if (radii.size() >= 8) {
            alphas.remove(0);
            radii.remove(0);
        }
        Log.i("zccenterX----", centerX + "");
        Log.i("zccenterY----", centerY + "");
        Log.i("zcradius----", radius + "");
        Log.i("zcradius----", circlePaint + "");
        // The center circle is drawn after the rings, so it covers their inner part.
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        Log.i("zcrdelayMillis---", delayMillis + "");
        // Every draw reschedules itself, so frames keep coming as long as the view keeps being
        // drawn.
        postInvalidateDelayed(delayMillis);//刷新界面
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division happens before the float store, so a width of 101 puts the center at
        // 50.0.
        centerX = w / 2;
        centerY = h / 2;
        Log.i("zconSizeChangedx----", centerX + "");
        Log.i("zcconSizeChangedy----", centerY + "");
    }
}
