/*
 * Interpolator for the marker jump in MapActions.jumpMarker; the fraction it returns starts at 0,
 * peaks at the midpoint and ends at 0.
 */
package app.map;

import android.view.animation.Interpolator;

public class EaseInOutInterpolator implements Interpolator {
    public final MapController mapView;

    public EaseInOutInterpolator(final MapController mapController) {
        this.mapView = mapController;
    }

    /**
     * Worked values: 0.25 gives 0.5 - 2*0.25*0.25 = 0.375, 0.5 gives 0.5, 0.75 gives 0.5 -
     * sqrt(0.25*0.75) ≈ 0.067, and 1 gives 0.
     */
    @Override
    public float getInterpolation(float f2) {
        // 前半段上升到 0.5，后半段回落到 0
        return (float) (f2 <= 0.5d ? 0.5d - ((0.5d - f2) * 2.0d) * (0.5d - f2) : (0.5d - Math.sqrt((f2 - 0.5f) * (1.5f - f2))));
    }
}
