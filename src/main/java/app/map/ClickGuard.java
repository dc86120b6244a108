/*
 * The default methods hand click guarding to LoginGuard and pass this implementer along, so the
 * listeners LoginGuard installs hold a reference to it.
 */
package app.map;

import android.view.View;

import app.map.base.BaseActivity;

public interface ClickGuard {
    default void guardFirstClick(BaseActivity navigator, View view, View.OnClickListener onClickListener) {
        LoginGuard.guardFirstClick(this, navigator, view, onClickListener);
    }

    default void guardSecondClick(BaseActivity navigator, View view, View.OnClickListener onClickListener) {
        LoginGuard.guardSecondClick(this, navigator, view, onClickListener);
    }

}
