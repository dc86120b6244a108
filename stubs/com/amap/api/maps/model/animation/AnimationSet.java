package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's AnimationSet: runs its animations together, optionally with one interpolator. */
public class AnimationSet extends Animation {
    private final boolean shareInterpolator;
    private final List<Animation> animations = new ArrayList<>();

    public AnimationSet(boolean shareInterpolator) {
        this.shareInterpolator = shareInterpolator;
    }

    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        super.setInterpolator(interpolator);
        if (shareInterpolator) {
            for (Animation animation : animations) {
                animation.setInterpolator(interpolator);
            }
        }
    }

    @Override
    public LatLng endPosition(LatLng start) {
        LatLng end = start;
        for (Animation animation : animations) {
            end = animation.endPosition(end);
        }
        return end;
    }
}
