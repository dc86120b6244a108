/*
 * A popup built from car_query_popup that supplies its own show animation and a vertical slide-in
 * animation through two overridden methods.
 */
package com.dalvatro.ajin.popup;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dalvatro.ajin.R;

import l.d.d.c_2;
import l.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

public class CarQueryPopup extends BasePopupWindow {

    public CarQueryPopup(Context context) {
        super(context);
        g(R.layout.car_query_popup);
        f(0);
        u(80);
    }

    @Override
    public Animation K() {
        return c_2.a().a(i_2.B).a();
    }

    @Override
    public Animation c(int gravity, int direction) {
        // This slides only along Y, from an offset of direction pixels back to zero over 500 ms,
        // while X stays at 0.
        TranslateAnimation animation = new TranslateAnimation(0, 0, direction, 0);
        animation.setDuration(500);
        return animation;
    }

}
