package com.amap.api.maps.model.animation;

/** Stand-in for AMap's AlphaAnimation: fades a marker; it does not move it. */
public class AlphaAnimation extends Animation {
    final float fromAlpha;
    final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
