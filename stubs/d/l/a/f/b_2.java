package d.l.a.f;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Stand-in for the title bar library's style (obfuscated as d.l.a.f.b_2): builds the parts every
 * {@link com.hjq.bar.TitleBar} starts with. The app overrides all three; the defaults here are
 * what a bar gets before a style is set.
 */
public class b_2 {

    /** Background of the bar; null leaves the bar transparent. */
    public Drawable c(Context context) {
        return null;
    }

    /** The view that shows the title. */
    public TextView h(Context context) {
        return new TextView(context);
    }

    /** The back icon shown on the left; null shows none. */
    public Drawable i(Context context) {
        return null;
    }
}
