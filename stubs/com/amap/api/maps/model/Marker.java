package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

/**
 * Stand-in for AMap's Marker: a point on the map holding the options it was added with. A marker
 * placed by pixels stays at that screen point, so its position is whatever map point lies beneath.
 */
public class Marker {
    private final AMap map;
    private final List<Marker> owner;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixel;
    private Animation animation;

    /** Made by AMap.addMarker; owner is the map's marker list. */
    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        this.options = options;
        this.position = options.position;
    }

    public LatLng getPosition() {
        if (pixel != null) {
            return map.getProjection().fromScreenLocation(pixel);
        }
        return position;
    }

    /** Pins the marker to the screen point (x, y): it stays there while the camera moves. */
    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    /** Removes the marker from its map. */
    public void destroy() {
        owner.remove(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation at once to its end state: only a translation changes where the marker is. */
    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        LatLng start = getPosition();
        LatLng end = animation.endPosition(start);
        if (start != null && end != null && !end.equals(start)) {
            if (pixel != null) {
                pixel = map.getProjection().toScreenLocation(end);
            } else {
                position = end;
            }
        }
        return true;
    }
}
