package d.l.f.o;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the toast library's style (obfuscated as d.l.f.o.c_2): a light text on a dark
 * rounded background. {@link #i()} gives the corner radius.
 */
public class c_2 {

    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    /** Corner radius of the toast background, in pixels. */
    public int i() {
        return dp(8);
    }

    /** Builds the view that shows {@code text}. */
    public View createView(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xEEFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(24), dp(12), dp(24), dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(i());
        view.setBackground(background);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
