package com.bumptech.glide;

import android.view.View;

import d.f.a.RequestManager;
import d.f.a.c_2;

/**
 * Stand-in for Glide under its real name, used at one place: Glide.with(view).load(x).into(view).
 * It hands on to the obfuscated stand-in d.f.a.c_2.
 */
public final class Glide {

    private Glide() {
    }

    /** Requests for the view's context. */
    public static RequestManager with(View view) {
        return c_2.a(view);
    }
}
