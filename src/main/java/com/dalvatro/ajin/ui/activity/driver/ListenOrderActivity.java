/*
 * Shows the order-listening screen and owns the DriverServise lifetime from the UI side. start
 * passes the order type as the "type" extra, and initData forwards that extra to DriverServise,
 * registers a NotificationBroadcast for the same action as the service's notification button, and
 * plays the Lottie view. Leaving via back asks whether to keep listening: confirming only finishes
 * the screen, while cancelling also stops the service.
 */
package com.dalvatro.ajin.ui.activity.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import app.map.base.BaseActivity;
import app.ui.dialog.MessageDialog;


import cn.onlyloveyd.slidetoggleview.SlideToggleView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.ToastUtils;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.user.NotificationBroadcast;

import d.e.a.d.o0;
import d.k.b.f_2;
import d.k.b.n.c_2;

/**
 * description: 听单界面
 */
public class ListenOrderActivity extends BaseActivity {

    /**
     * Matches the broadcast action used by DriverServise.buildListeningNotification, tying that
     * notification's close button to notificationReceiver.
     */
    public static final String ACTION_INSTALL_APK = "rc_install_apk";

    public LottieAnimationView lottieView;

    public SlideToggleView slideToggle;


    /**
     * 广播对象
     */
    public NotificationBroadcast notificationReceiver;

    public static void start(Context context, int orderType) {
        Intent intent = new Intent(context, ListenOrderActivity.class);
        // 如果Context是不是Activity的对象上下文的时候，需要启动一个新的任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // getOrderType reads this extra back, with -1 when a caller launches the activity without
        // going through start.
        intent.putExtra("type", orderType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listen_order_activity;
    }

    @Override
    public void initView() {
        lottieView = (LottieAnimationView) findViewById(R.id.listen_order_1_lav);
        slideToggle = (SlideToggleView) findViewById(R.id.listen_order_2_stv);
    }

    @Override
    public void initData() {
        // 注册广播
        IntentFilter intentFilter = new IntentFilter(ACTION_INSTALL_APK);
        notificationReceiver = new NotificationBroadcast();
        // Registered here and unregistered in onDestroy, so the receiver only works while this
        // screen exists.
        registerReceiver(notificationReceiver, intentFilter);
        // 显示开启通知栏通知
        if (!o0.a()) {
            showMessage("请打开通知栏");
        }

        Intent intent=new Intent(this,DriverServise.class);
        intent.putExtra("type",getOrderType());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+ requires startForegroundService for a background-capable start, which
            // DriverServise.onCreate answers with startForeground.
            startForegroundService(intent);
        }else{
            startService(intent);
        }

        lottieView.f(LottieDrawable.INFINITE);
        lottieView.A();

        // 默认取消右滑功能
        slideToggle.setVisibility(View.GONE);
        slideToggle.a(new SlideToggleView.b_2() {
            @Override
            public void a(SlideToggleView view) {
                finish();
            }

            @Override
            public void a(SlideToggleView view, int status, int duration, int x) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        new MessageDialog.Builder<>(getSelf())
                .setTitle("提示")
                .setMessage("继续听单服务进入后台运行？")
                .setCancel("停止听单")
                .setConfirm("继续后台听单")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(d.l.b.f_2 dialog) {
                        ToastUtils.c("听单已进入后台继续为您服务中...");
                        // Finishing without stopService leaves the started service running.
                        finish();

                    }

                    @Override
                    public void onCancel(d.l.b.f_2 dialog) {
                        // stopService triggers DriverServise.onDestroy, which stops the current
                        // grab task.
                        stopService(new Intent(getSelf(), DriverServise.class));
                        finish();
                    }
                })

                .g();
    }

    public int getOrderType() {
        return getIntent().getIntExtra("type", -1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This relies on initData having registered notificationReceiver.
        unregisterReceiver(notificationReceiver);
    }


    /**
     * 标题栏点击
     */
    @Override
    public void a(View v) {
        // The dialog's OK button only shows a message and does not reach DriverServise.
        new f_2.b_2<>(this)
                .c(R.layout.custom_dialog)
                .b(c_2.I)
                .a(R.id.btn_dialog_custom_ok, new f_2.i_2() {
                    @Override
                    public void a(f_2 dialog, View v) {
                        showMessage("接单成功提示");
                    }
                })
                .g();
    }

}
