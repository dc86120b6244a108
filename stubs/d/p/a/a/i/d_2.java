package d.p.a.a.i;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Stand-in for the RTextView helper (obfuscated as d.p.a.a.i.d_2) returned by
 * {@code RTextView.a()}: sets the icon shown before the text and its size.
 */
public class d_2 {

    private final TextView view;
    private Drawable icon;
    private int iconWidth;
    private int iconHeight;

    public d_2(TextView view) {
        this.view = view;
    }

    /** Sets the icon size in pixels (0 keeps the icon's own size). */
    public d_2 d(int width, int height) {
        iconWidth = width;
        iconHeight = height;
        applyIcon();
        return this;
    }

    /** Sets the icon shown before the text (null removes it). */
    public d_2 q(Drawable drawable) {
        icon = drawable != null ? drawable.mutate() : null;
        applyIcon();
        return this;
    }

    private void applyIcon() {
        if (icon != null) {
            int width = iconWidth > 0 ? iconWidth : icon.getIntrinsicWidth();
            int height = iconHeight > 0 ? iconHeight : icon.getIntrinsicHeight();
            icon.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(icon, drawables[1], drawables[2], drawables[3]);
    }
}
