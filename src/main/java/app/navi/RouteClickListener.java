/*
 * Click listener that forwards every click to the presenter's onRouteClick; NaviLauncher attaches
 * it to the route button.
 */
package app.navi;

import android.view.View;

public class RouteClickListener implements View.OnClickListener {

    public final NaviView presenter;

    public RouteClickListener(NaviView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.onRouteClick();
    }
}
