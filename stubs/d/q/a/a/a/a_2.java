package d.q.a.a.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout's MaterialHeader (obfuscated as d.q.a.a.a.a_2): a spinning
 * progress circle.
 */
public class a_2 extends ProgressBar implements RefreshHeader {

    public a_2(Context context) {
        super(context);
        setIndeterminate(true);
    }

    /** Sets the colours of the progress circle (the first one is used). */
    public a_2 b(int... colors) {
        if (colors != null && colors.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }
}
