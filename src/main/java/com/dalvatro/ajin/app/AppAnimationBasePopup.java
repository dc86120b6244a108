/*
 * Base for bottom popups: the constructor passes 80 to t, and the class supplies a 500 ms slide
 * built from the popup height, plus a second animation from the c_2 chain.
 */
package com.dalvatro.ajin.app;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import l.d.d.c_2;
import l.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

public abstract class AppAnimationBasePopup extends BasePopupWindow {
    public AppAnimationBasePopup(Context context) {
        super(context);
        // 80 即 Gravity.BOTTOM
        t(80);
    }

    @Override
    public Animation K() {
        return c_2.a().a(i_2.D).a();
    }

    @Override
    public Animation c(int width, int height) {
        // Y runs from height to 0 px, so with height 600 the content starts 600 px below its place
        // and rises into it.
        TranslateAnimation animation = new TranslateAnimation( 0f, 0f, height, 0f);
        animation.setDuration(500);
        return  animation;
    }
}
