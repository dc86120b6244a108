/*
 * Static helper that returns c_2.get for the given context and keeps no state.
 */
package com.dalvatro.ajin.http.glide;

import android.content.Context;

import d.f.a.c_2;

/**
 *    desc   : Glide 入口（注解处理器生成）
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static c_2 get(Context context) {
        return c_2.get(context);
    }
}
