/*
 * Item setters for an IMView: a count alone, or a count plus link text and flag.
 */
package app.ui.handler.widget;

import com.dalvatro.ajin.widget.IMView;

public interface IMViewCallback {
    void setItemIcon(IMView view, int count);

    void setItemLink(IMView view, String text, boolean flag, int count);
}
