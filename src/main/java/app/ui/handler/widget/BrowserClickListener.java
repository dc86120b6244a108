/*
 * On click, opens BrowserActivity in the IMView's context with a URL that
 * LoginSession.buildChatUrl builds from the stored text, the current LoginSession id and the flag.
 * The id is read at click time, not at binding.
 */
package app.ui.handler.widget;

import android.view.View;

import com.dalvatro.ajin.ui.activity.BrowserActivity;
import com.dalvatro.ajin.widget.IMView;

import app.session.LoginSession;

public class BrowserClickListener implements View.OnClickListener {
    public final IMViewCallback callback;
    public final boolean flag;
    public final String text;
    public final IMView view;

    public BrowserClickListener(IMViewCallback callback, IMView view, String text, boolean flag) {
        this.callback = callback;
        this.view = view;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void onClick(View view) {
        BrowserActivity.start(this.view.getContext(), LoginSession.buildChatUrl(this.text, LoginSession.getId(), this.flag));
    }
}
