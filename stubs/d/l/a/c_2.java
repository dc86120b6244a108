package d.l.a;

import android.view.View;

/**
 * Stand-in for the title bar library's OnTitleBarListener (obfuscated as d.l.a.c_2): receives the
 * clicks on the three parts of a {@link com.hjq.bar.TitleBar}.
 */
public interface c_2 {

    /** The left part (back icon / left title) was clicked. */
    void onLeftClick(View view);

    /** The title in the middle was clicked. */
    void a(View view);

    /** The right part (right icon / right title) was clicked. */
    void onRightClick(View view);
}
