package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's marker Animation: duration, repeat count and interpolator of a marker effect. */
public abstract class Animation {
    long duration;
    int repeatCount;
    Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Where a marker at start ends up once this animation has run (used by Marker.startAnimation). */
    public LatLng endPosition(LatLng start) {
        return start;
    }

    /** The interpolated fraction at the end of the animation. */
    float endFraction() {
        return interpolator == null ? 1f : interpolator.getInterpolation(1f);
    }
}
