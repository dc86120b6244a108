package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import d.l.a.c_2;
import d.l.a.f.b_2;

/**
 * Stand-in for the TitleBar view (com.hjq.bar, members obfuscated): a bar with a left part
 * (icon and text), a title in the middle and a right part (text and icon). Its parts come from the
 * default style set with {@link #a(b_2)}, its title and right text from the layout's app:title and
 * app:rightTitle; clicks go to the {@link c_2} listener.
 */
public class TitleBar extends FrameLayout {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private static b_2 defaultStyle = new b_2();

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private Drawable leftIcon;
    private Drawable rightIcon;
    private c_2 listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackground(defaultStyle.c(context));
        }

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setCompoundDrawablePadding(dp(4));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = defaultStyle.h(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setCompoundDrawablePadding(dp(4));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        b(defaultStyle.i(context));
        if (attrs != null) {
            a(attrs.getAttributeValue(RES_AUTO, "title"));
            c(attrs.getAttributeValue(RES_AUTO, "rightTitle"));
        }

        leftView.setOnClickListener(this::dispatchClick);
        titleView.setOnClickListener(this::dispatchClick);
        rightView.setOnClickListener(this::dispatchClick);
    }

    /** Sets the style every title bar created afterwards starts with. */
    public static void a(b_2 style) {
        defaultStyle = style;
    }

    /** Sets the listener for clicks on the left part, the title and the right part. */
    public TitleBar a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    private void dispatchClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.a(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }

    /** Sets the title in the middle. */
    public TitleBar a(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /** Sets the text of the left part. */
    public TitleBar b(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    /** Sets the text of the left part from a string resource. */
    public TitleBar g(int id) {
        return b(getResources().getString(id));
    }

    /** The text of the left part. */
    public CharSequence c() {
        return leftView.getText();
    }

    /** Sets the text of the right part. */
    public TitleBar c(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    /** Sets the text of the right part from a string resource. */
    public TitleBar e(int id) {
        return c(getResources().getString(id));
    }

    /** The text of the right part. */
    public CharSequence g() {
        return rightView.getText();
    }

    /** Sets the icon of the left part (null removes it). */
    public TitleBar b(Drawable drawable) {
        leftIcon = drawable;
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /** Sets the icon of the left part from a drawable resource. */
    public TitleBar l(int id) {
        return b(ContextCompat.getDrawable(getContext(), id));
    }

    /** The icon of the left part. */
    public Drawable b() {
        return leftIcon;
    }

    /** Sets the icon of the right part (null removes it). */
    public TitleBar e(Drawable drawable) {
        rightIcon = drawable;
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /** Sets the icon of the right part from a drawable resource. */
    public TitleBar n(int id) {
        return e(ContextCompat.getDrawable(getContext(), id));
    }

    /** The icon of the right part. */
    public Drawable f() {
        return rightIcon;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
