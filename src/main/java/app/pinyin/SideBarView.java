/*
 * Draws the letters A to Z and "#" evenly from top to bottom and maps the vertical touch position
 * to one of them. While a finger is down, the listener and the hint view are told only when the
 * touched index changes. Lifting the finger clears the highlight, hides the hint and restores a
 * transparent background. dispatchTouchEvent sets touchIndex, and onDraw reads it to highlight
 * that letter.
 */
package app.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.ajin.R;

/**
 * 右侧的字母选择控件
 * 
 *
 */
public class SideBarView extends View {

    // 触摸事件
    public OnTouchingLetterChangedListener listener;
    // 字母表
    public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#" };
    /**
     * -1 means no letter is highlighted.
     */
    public int touchIndex = -1;
    public TextView hintView;
    public Paint paint = new Paint();
    
    /**
     * 字母改变回调接口
     * 
     *
     */
    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SideBarView(Context context) {
        super(context);
    }
    
    /**
     * 设置 Hint Views
     * @param view
     */
    public void setHintView(TextView view) {
        this.hintView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = touchIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // 触摸的字母表中的位置
        final int newIndex = (int) (y / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP) {
            // A fully transparent color, which clears the pressed background.
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            touchIndex = -1;
            invalidate();
            if (hintView != null) {
                hintView.setVisibility(View.INVISIBLE);
            }
        } else {
        	// Every event other than ACTION_UP, including cancel, keeps the pressed background.
        	setBackgroundResource(R.drawable.home_title);
            // Repeated moves within one letter's band produce no further callbacks.
            if (oldIndex != newIndex && newIndex >= 0 && newIndex < LETTERS.length) {
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[newIndex]);
                }
                if (hintView != null) {
                    hintView.setText(LETTERS[newIndex]);
                    hintView.setVisibility(View.VISIBLE);
                }

                touchIndex = newIndex;
                invalidate();
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight(); // SideBarView的Height
        final int width = getWidth(); // SideBarView的width
        // Integer division: 540 / 27 = 20, and any remaining pixels are left unused at the bottom.
        final int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.rgb(33, 65, 98)); // 字母颜色
            paint.setTypeface(Typeface.DEFAULT_BOLD); // 字体风格
            paint.setAntiAlias(true); // 抗锯齿
            paint.setTextSize(20); // 字体大小
            // 选中的状态
            if (i == touchIndex) {
                paint.setColor(getResources().getColor(R.color.gray_707070));
                paint.setFakeBoldText(true);// 粗体
            }
            // x 坐标
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // Y 坐标
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset clears every setting, including the highlight, which is why color, typeface
            // and size are set again on each pass.
            paint.reset();// 重置画笔
        }
    }



    /**
     * 设置事件监听者
     * @param listener
     */
    public void setListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }
    
}
