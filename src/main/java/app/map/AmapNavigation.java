/*
 * Default methods forward each call to the matching static AmapLauncher method with this as the
 * host, so an implementing class gets the install check and three launch actions.
 */
package app.map;

import android.content.Context;

public interface AmapNavigation {
    default boolean isAmapInstalled() {
        return AmapLauncher.checkAmapInstalled(this);
    }

    default void planRoute(Context context, double x, double y) {
        AmapLauncher.openRoutePlan(this, context, x, y);
    }

    default void showMyLocation(Context context) {
        AmapLauncher.openMyLocation(this, context);
    }

    default void navigateTo(Context context, double x, double y) {
        AmapLauncher.openNavigation(this, context, x, y);
    }
}
