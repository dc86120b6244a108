/*
 * Inflates a layout into this FrameLayout and keeps one child, dot, whose visibility setCount
 * switches from an integer; each constructor runs initView first, so dot is set before setCount is
 * called.
 */
package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvatro.ajin.R;

public class IMView extends FrameLayout {
    public View dot ;

    public IMView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // View.inflate attaches the layout to this view and returns it, so findViewById searches
        // the inflated children; a missing id leaves dot null.
        dot= View.inflate(getContext(), R.layout.im_view_layout,this).findViewById(R.id.ic_message_dian);
    }

    public IMView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IMView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public IMView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

public void  setCount(int count){
        Log.i("zc",count+"数量");
    // Only a positive count shows dot; zero and negatives use GONE, which also frees its space.
    if (count>0){
        Log.i("zc",count+"数量进行显示");
        dot.setVisibility(VISIBLE);
    }else{
        dot.setVisibility(GONE);
    }
}
}
