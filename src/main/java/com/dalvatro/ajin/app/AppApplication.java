/*
 * Sets up the app process. onCreate runs only initSdk, which registers process-wide defaults in
 * one fixed order: startup work, UI library styles, the activity stack, the HTTP client with
 * per-request signing, and a network-loss message. initThirdPartySdks is a separate static entry
 * point for map privacy flags, module setup, crash reporting and logging, and it swallows any
 * exception. onLowMemory and onTrimMemory pass memory pressure on to Glide.
 */
package com.dalvatro.ajin.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.navi.NaviSetting;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import app.annotation.DebugLog;
import com.dalvatro.ajin.http.glide.GlideApp;
import com.dalvatro.ajin.http.request.RequestHandler;
import com.dalvatro.ajin.http.request.RequestServer;
import com.dalvatro.ajin.manager.ActivityStackManager;
import com.dalvatro.ajin.other.AppConfig;
import com.dalvatro.ajin.other.AppInitializer;
import com.dalvatro.ajin.other.AppRefreshFooter;
import com.dalvatro.ajin.other.DebugLoggerTree;
import com.dalvatro.ajin.other.SignUtils;
import com.dalvatro.ajin.other.ToastInterceptor;
import app.session.LoginSession;
import com.dalvatro.ajin.start.StartupInitializer;
import app.startup.ModuleInitializer;
import com.tencent.bugly.crashreport.CrashReport;

import d.e.a.d.a0;
import d.g.a.a_2;
import d.l.e.l_2;
import d.l.f.m_2;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 *    desc   : 应用入口
 */
@a_2(packageName = "com.dalvatro.ajin")
public  final class AppApplication extends Application {


    @DebugLog("启动耗时")
    @Override
    public void onCreate() {
        super.onCreate();

        Log.i("dev","devAppApplication");

        initSdk(this);


    }


    @Override
    public void onLowMemory() {
        // super runs first, so the framework's registered ComponentCallbacks are notified before
        // Glide drops its memory caches.
        super.onLowMemory();
        // 清理所有图片内存缓存

        GlideApp.get(this).onLowMemory();


    }

    @Override
    public void onTrimMemory(int level) {
        // The level is passed on unchanged, so Glide alone decides how much to release at each
        // trim level.
        super.onTrimMemory(level);
        // 根据不同级别对内存空间进行缓存清理

        GlideApp.get(this).onTrimMemory(level);

    }

    public static void initSdk(Application application) {
        Log.i("dev","iniSdk");
        l_2.a(Boolean.valueOf(AppConfig.isDebug()));

        StartupInitializer.init(application);

        // Toast 框架
        m_2.a(application, new d.l.f.o.c_2(application) {
            @Override
            public int i() {
                // getDimension returns a float in pixels and the cast truncates, so 24.75 px
                // becomes 24.
                return (int) application.getResources().getDimension(R.dimen.button_round_size);
            }

        });


        m_2.a(new ToastInterceptor());

        //设置标题栏样式
        TitleBar.a(new d.l.a.f.b_2() {
            /**
             * 获取返回按钮图标
             */
            @Override
            public Drawable i(Context context) {
                return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
            }


            @Override
            public TextView h(Context context) {

                // A new AppCompatTextView is built on every call, using the context passed in.
                return new AppCompatTextView(context);
            }

            /**
             * 获取背景
             */
            @Override
            public Drawable c(Context context) {
                // The color is resolved with the application context, not with the context
                // argument that the icon method above uses.
                return new ColorDrawable(ContextCompat.getColor(application, R.color.common_primary_color));
            }
        });

        h.a.a.a_2.init(new h.a.b.b_2(application));

        //设置全局的Header构建器
        SmartRefreshLayout.a((d.q.a.a.b.d.c_2) (context, layout) -> {
            // Each header is given a one-element color array holding only the accent color.
            return new d.q.a.a.a.a_2(context).b(new int[]{ContextCompat.getColor(context, R.color.common_accent_color)});
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.a((d.q.a.a.b.d.b_2) (context, layout) -> {

            return new AppRefreshFooter(context);

        });

        // 设置全局初始化器
        SmartRefreshLayout.a((context, layout) -> {
            layout.k(true).f(true).q(true).b(false).g(false);
        });

        // onLost below reads the top activity from this manager, so the manager is initialised
        // before the network callback is registered.
        ActivityStackManager.getInstance().init(application);

        // 设置网络请求框架初始化
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        // The token from LoginSession is read once, when initSdk runs, and is passed here as a
        // value.
        d.l.d.b_2.b(builder.build())
                .a(AppConfig.isLogEnable())
                .a(new RequestServer())
                .a(new RequestHandler(application))
                .a(1)
                .b("token", LoginSession.getToken())
                .a(new d.l.d.j.f_2() {
                    @Override
                    public void a(String url, String contentUrl, d.l.d.n.e_2 builder, d.l.d.n.c_2 configs) {
                        builder.a("timestamp", String.valueOf(System.currentTimeMillis()));

                        HashMap<String, Object> hashMap = builder.b();

                        // 参数按 key 排序后拼接，再计算签名
                        Map<String, Object> lista = new TreeMap<>();
                        // The TreeMap orders entries by key, so equal parameter sets give the same
                        // joined string whatever order the HashMap iterates in; with keys page and
                        // city, city is joined first. A null key makes TreeMap throw
                        // NullPointerException.
                        lista.putAll(hashMap);
                        // The key suffix goes after the sorted parameters, so it always sits at
                        // the end of the signed string.
                        String signStr = SignUtils.joinParams(lista) + "&key=YOUR_SIGN_KEY";
                        String sign = a0.d(signStr);
                        // sign is added only after signStr is built, so it never feeds into its
                        // own value.
                        builder.a("sign", sign);


                    }
                })
                .k();



        ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // registerDefaultNetworkCallback exists only from API 24 (N); on older devices no
        // network-loss message is shown.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {

                /**
                 * 网络丢失
                 */
                @Override
                public void onLost(@NonNull Network network) {
                    // Only the top activity is checked. Unless it is a LifecycleOwner whose state
                    // is RESUMED, the loss passes silently.
                    Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
                    if (topActivity instanceof LifecycleOwner && ((LifecycleOwner) topActivity)
                            .getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {

                        m_2.b(R.string.common_network_error);
                    }
                }
            });
        }



    }

    public static void initThirdPartySdks(Application application) {
        // All steps share one try block, so an exception in any step skips every step after it.
        // For example, if AppInitializer.init throws, the privacy flags, Bugly and Timber are
        // never set up, and the error only reaches printStackTrace.
        try {
            AppInitializer.init(application);
            NaviSetting.updatePrivacyShow(application, true, true);
            NaviSetting.updatePrivacyAgree(application, true);
            ModuleInitializer.install(null, application);
            //腾讯Bugly初始化
            CrashReport.initCrashReport(application, AppConfig.getBuglyId(), AppConfig.isDebug());
            // With logging off no tree is planted, so Timber calls print nothing.
            if (AppConfig.isLogEnable()) {
                // LogCat 日志打印
                Timber.plant(new DebugLoggerTree());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
