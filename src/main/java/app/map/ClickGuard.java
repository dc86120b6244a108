package app.map;

import android.view.View;

import core.ui.base.ActivityNavigator;

/**
 * Instance form of LoginGuard's static methods.
 */
public interface ClickGuard {
    void guardFirstClick(ActivityNavigator navigator, View view, View.OnClickListener onClickListener);

    void guardSecondClick(ActivityNavigator navigator, View view, View.OnClickListener onClickListener);

}
