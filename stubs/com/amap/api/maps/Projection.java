package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Stand-in for AMap's Projection: converts between map points and view pixels for the camera it was
 * taken at. The mapping is linear around the camera target, which sits at the centre of the view:
 * 256 * 2^zoom pixels span 360 degrees of longitude, and a degree of latitude is 1/cos(latitude)
 * times as long.
 */
public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /** Pixels per degree of longitude at zoom. */
    static double pixelsPerDegree(float zoom) {
        return 256.0 * Math.pow(2.0, zoom) / 360.0;
    }

    /** How much longer a degree of latitude is on screen than a degree of longitude at latitude. */
    static double latitudeStretch(double latitude) {
        return 1.0 / Math.max(0.01, Math.cos(Math.toRadians(latitude)));
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = pixelsPerDegree(camera.zoom);
        double x = width / 2.0 + (latLng.longitude - camera.target.longitude) * scale;
        double y = height / 2.0 - (latLng.latitude - camera.target.latitude) * scale * latitudeStretch(camera.target.latitude);
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree(camera.zoom);
        double longitude = camera.target.longitude + (point.x - width / 2.0) / scale;
        double latitude = camera.target.latitude - (point.y - height / 2.0) / (scale * latitudeStretch(camera.target.latitude));
        return new LatLng(latitude, longitude);
    }

    /** The point in the map's drawing coordinates: pixels from the view centre, y pointing up. */
    public PointF toOpenGLLocation(LatLng latLng) {
        Point point = toScreenLocation(latLng);
        return new PointF(point.x - width / 2f, height / 2f - point.y);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new Point(0, 0));
        LatLng southEast = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(new LatLngBounds.Builder().include(northWest).include(southEast).build());
    }
}
