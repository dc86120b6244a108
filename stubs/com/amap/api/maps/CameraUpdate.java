package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for AMap's CameraUpdate: a change of the camera, applied by moveCamera/animateCamera. */
public final class CameraUpdate {
    /** Computes the new camera from the current one and the view size. */
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
