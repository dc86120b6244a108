/*
 * Each factory method returns a CameraUpdate holding a lambda, which AMap runs at moveCamera time
 * on the current camera and the view's pixel size; every result's zoom is clamped to 3–19.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** Stand-in for AMap's CameraUpdateFactory: the camera changes the app asks for. */
public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(current.target, clamp(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(position.target, clamp(position.zoom), position.tilt, position.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit the view less padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double availableWidth = Math.max(1, width - 2 * padding);
            double availableHeight = Math.max(1, height - 2 * padding);
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            double latSpan = (bounds.northeast.latitude - bounds.southwest.latitude) * Projection.latitudeStretch(center.latitude);
            double zoom = MAX_ZOOM;
            if (lngSpan > 0) {
                zoom = Math.min(zoom, log2(availableWidth * 360.0 / (256.0 * lngSpan)));
            }
            if (latSpan > 0) {
                zoom = Math.min(zoom, log2(availableHeight * 360.0 / (256.0 * latSpan)));
            }
            return new CameraPosition(center, clamp((float) zoom), 0f, 0f);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
