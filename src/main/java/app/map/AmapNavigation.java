package app.map;

import android.content.Context;

/**
 * Host hooks for AmapLauncher. x fills the latitude parameters and y the longitude ones.
 */
public interface AmapNavigation {
    boolean isAmapInstalled();

    void planRoute(Context context, double x, double y);

    void showMyLocation(Context context);

    void navigateTo(Context context, double x, double y);
}
