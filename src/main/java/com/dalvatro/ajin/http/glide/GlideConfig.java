/*
 * Glide module settings. It builds a 500 MB disk cache in a glide folder under the app cache dir,
 * raises the memory cache and bitmap pool sizes to 1.2 times the values the device calculator
 * reports, and sets loading and error placeholders. It then registers OkHttpLoader.Factory to turn
 * g_2 models into InputStreams.
 */
package com.dalvatro.ajin.http.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.f.a.d_2;
import d.f.a.p.c_2;
import d.f.a.s.p.a0.k_2;
import d.f.a.s.p.b0.e_2;
import d.f.a.s.p.b0.i_2;
import d.f.a.s.p.b0.l_2;
import d.f.a.s.q.g_2;
import d.f.a.u.a_2;
import d.l.d.b_2;

import java.io.File;
import java.io.InputStream;

/**
 *    desc   : Glide 配置类
 */
@c_2
public final class GlideConfig extends a_2 {

    /** 磁盘缓存大小 500M */
    public static final int DISK_CACHE_SIZE = 1024 * 1024 * 500;

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(@NonNull Context context, @NonNull d_2 builder) {
        // 磁盘缓存目录
        File diskCacheFile = new File(context.getCacheDir(), "glide");
        // A plain file at this path is removed first so that mkdirs below can create a directory
        // with the same name.
        if (diskCacheFile.exists() && diskCacheFile.isFile()) {
            // 如果当前的磁盘缓存文件还是个文件的话，就把它删除掉
            diskCacheFile.delete();
        }
        if (!diskCacheFile.exists()) {
            diskCacheFile.mkdirs();
        }

        // 设置磁盘缓存，大小为 500M
        builder.a((d.f.a.s.p.b0.a_2.a_3) () -> e_2.a(diskCacheFile, DISK_CACHE_SIZE));

        // 根据当前设备的规格重新设置 Glide 缓存大小
        l_2 calculator = new l_2.a_2(context).a();
        int defaultMemoryCacheSize = calculator.c();
        int defaultBitmapPoolSize = calculator.b();
        // Scaling by 1.2 and then casting truncates: a default of 10,000,000 becomes 12,000,000,
        // and 7 becomes 8 because 8.4 is rounded down.
        builder.a(new i_2((int) (defaultMemoryCacheSize * 1.2)));
        builder.a(new k_2((int) (defaultBitmapPoolSize * 1.2)));

        // 设置默认请求选项
        builder.a(new d.f.a.w.i_2().e(R.drawable.image_loading_bg).b(R.drawable.image_error_bg));
    }

    @Override
    public void a(@NonNull Context context, @NonNull d.f.a.c_2 imageLoader, @NonNull d.f.a.l_2 registry) {
        // 配置网络框架为 OkHttp
        registry.c(g_2.class, InputStream.class, new OkHttpLoader.Factory(b_2.m().a()));
    }


}
