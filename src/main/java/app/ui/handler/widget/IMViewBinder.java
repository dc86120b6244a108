/*
 * Default bodies for IMViewCallback. Both methods set the count, but only bindClick also attaches
 * a BrowserClickListener; bindIcon leaves any existing click listener in place.
 */
package app.ui.handler.widget;

import com.dalvatro.ajin.widget.IMView;

public final class IMViewBinder {
    public static void bindClick(IMViewCallback callback, IMView view, String text, boolean flag, int count) {
        view.setCount(count);
        view.setOnClickListener(new BrowserClickListener(callback, view, text, flag));
    }

    public static void bindIcon(IMViewCallback callback, IMView view, int count) {
        view.setCount(count);
    }
}
