package d.k.h.c;

import android.content.Context;

/**
 * Stand-in for the same divider decoration under the library's second obfuscation mapping
 * (d.k.h.c.d_2): see {@link d.l.g.c.d_2}.
 */
public class d_2 extends d.l.g.c.d_2 {

    /** A divider of {@code size} pixels in {@code color}. */
    public d_2(Context context, int orientation, int size, int color) {
        super(context, orientation, size, color);
    }
}
