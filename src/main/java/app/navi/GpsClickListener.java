/*
 * Click listener that forwards every click to the presenter's onGpsClick; NaviLauncher attaches it
 * to the GPS button.
 */
package app.navi;

import android.view.View;

public class GpsClickListener implements View.OnClickListener {

    public final NaviView presenter;

    public GpsClickListener(NaviView presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onClick(View v) {
        presenter.onGpsClick();
    }
}
