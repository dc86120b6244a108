package com.bumptech.glide;

import android.content.Context;

import com.dalvatro.ajin.http.glide.GlideConfig;

import d.f.a.c_2;
import d.f.a.d_2;
import d.f.a.l_2;
import d.f.a.u.a_2;

/**
 * Glide's generated entry to the app's module (annotation-processor output): Glide looks it up by
 * this name and hands on to GlideConfig.
 */
final class GeneratedAppGlideModuleImpl extends a_2 {

    private final GlideConfig appGlideModule = new GlideConfig();

    @Override
    public boolean a() {
        return appGlideModule.a();
    }

    @Override
    public void a(Context context, d_2 builder) {
        appGlideModule.a(context, builder);
    }

    @Override
    public void a(Context context, c_2 glide, l_2 registry) {
        appGlideModule.a(context, glide, registry);
    }
}
