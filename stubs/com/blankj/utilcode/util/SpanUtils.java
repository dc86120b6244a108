package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Stand-in for AndroidUtilCode's SpanUtils (members mostly obfuscated): builds styled text for a
 * TextView. Each style call applies to the text appended last.
 */
public final class SpanUtils {

    private final TextView view;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /** Start of the text appended last. */
    private int start;
    private boolean clickable;

    private SpanUtils(TextView view) {
        this.view = view;
    }

    /** Starts building the text of the view (with). */
    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    /** Starts building the text of the view (with). */
    public static SpanUtils a(TextView view) {
        return new SpanUtils(view);
    }

    /** Appends text (append). */
    public SpanUtils a(CharSequence text) {
        start = builder.length();
        builder.append(text);
        return this;
    }

    /** Appends text followed by a line break (appendLine). */
    public SpanUtils b(CharSequence text) {
        start = builder.length();
        builder.append(text).append('\n');
        return this;
    }

    /** Appends a blank this many pixels wide (appendSpace). */
    public SpanUtils b(int size) {
        start = builder.length();
        builder.append(' ');
        return span(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int from, int to, Paint.FontMetricsInt metrics) {
                return size;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int from, int to, float x, int top, int y, int bottom, Paint paint) {
            }
        });
    }

    /** Colours the last appended text (setForegroundColor). */
    public SpanUtils g(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** Sets the size of the last appended text, in dp when isDp (setFontSize). */
    public SpanUtils a(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    /** Makes the last appended text clickable (setClickSpan). */
    public SpanUtils a(ClickableSpan clickSpan) {
        return setClickSpan(clickSpan);
    }

    /** Makes the last appended text clickable. */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        clickable = true;
        return span(clickSpan);
    }

    /** Puts the built text into the view and returns it (create). */
    public SpannableStringBuilder b() {
        view.setText(builder);
        if (clickable) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return builder;
    }

    private SpanUtils span(Object span) {
        if (start < builder.length()) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
