package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for DetailSettingBar (com.hjq.widget family): a {@link SettingBar} for detail pages,
 * whose value is set with {@link #d(CharSequence)}.
 */
public class DetailSettingBar extends SettingBar {

    public DetailSettingBar(Context context) {
        super(context);
    }

    public DetailSettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
