/*
 * Runs the background order-listening service: onCreate posts a notification and, on API 26+,
 * makes the service foreground with it, then each onStartCommand reads the "type" extra into
 * orderType and hands a fresh GrabOrderTask to j1.g with a 5-second argument. GrabOrderTask.b
 * sends a ListenOrderApi request carrying orderType. When its handler receives a response, it
 * posts another notification, stops the grab task and opens a DriverJieDanPopup, whose click
 * restarts grabbing 5000 ms later. The fields grabTask, orderType and notifyCount are shared
 * across these calls, and onDestroy stops the current task.
 */
package com.dalvatro.ajin.ui.activity.driver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.ListenOrderApi;
import com.dalvatro.ajin.http.response.ListenOrderInfo;
import app.shared.core.ui.service.base.BaseService;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.popup.DriverJieDanPopup;
import com.dalvatro.ajin.user.NotificationBroadcast;
import com.dalvatro.ajin.user.NotificationHomeActivity;

import d.e.a.d.j1;
import d.k.d.c_2;
import d.k.d.m.a_2;

import java.util.concurrent.TimeUnit;

public class DriverServise extends BaseService {


    public static final String TAG = "DriverServise";
    public static final String LOG_TAG = "DriverServise";
    public Notification notification;
    public NotificationManager notificationManager;
    public static final int FOREGROUND_NOTIFY_ID = 1;
    public RemoteViews remoteViews;
    public String channelId = "channelId";
    public String channelName = "channelName";
    /**
     * Incremented at the start of every buildForegroundNotification and used there as the
     * notification id, badge number and sort-key source, so each build posts its own entry instead
     * of replacing the previous one.
     */
    public int notifyCount;
    /**
     * Set only in onStartCommand from the "type" extra (-1 if absent) and read by GrabOrderTask
     * when it builds the request.
     */
    public int orderType;
    /**
     * Holds only the latest task created by startGrabTask; stopGrabTask and the static stopGrab
     * act on this reference.
     */
    public GrabOrderTask grabTask;


    /**
     * 获取推送时候的通知id
     */
    public static final String PUSH_NOTIFY_ID_KEY = "PUSH_NOTIFY_ID";
    /**
     * These two keys serve as the channel id and channel name in showPushNotification, not as
     * intent extra keys.
     */
    public static final String PUSH_NOTIFY_NAME_KEY = "PUSH_NOTIFY_NAME";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start and stop this service; ListenOrderActivity
        // ends it through stopService.
        return null;
    }


    /**
     * Each call replaces grabTask with a fresh task, so stopGrabTask only reaches the most recent
     * one. A start cancels the previous task before creating the next one.
     */
    private void startGrabTask() {
        if (grabTask != null) {
            j1.a(grabTask);
        }
        grabTask=new GrabOrderTask();
        j1.g(grabTask,5, TimeUnit.SECONDS);
    }

    private void stopGrabTask(){
        j1.a(grabTask);
    }

    private Notification buildForegroundNotification() {
        // The increment comes first, so the first call (from onCreate) uses 1, which matches
        // FOREGROUND_NOTIFY_ID, and later calls from GrabOrderTask use 2, 3 and so on.
        notifyCount++;
        NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(this, NotificationHomeActivity.class);
        resultIntent.setAction("com.dalvatro.ajin");
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(this, 1, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent closeIntent = new Intent(this, NotificationHomeActivity.class);
        closeIntent.setAction("com.dalvatro.ajin");
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this, 2, closeIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent closeButtonIntent = new Intent(this, NotificationBroadcast.class);
        closeButtonIntent.setAction("com.dalvatro.ajin");
        // Request code 2 is shared with deletePendingIntent. The target class differs, so the two
        // intents do not match and remain separate PendingIntents.
        PendingIntent closeButtonPendingIntent = PendingIntent.getBroadcast(this, 2, closeButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "1");

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_nitification);
        remoteViews.setOnClickPendingIntent(R.id.nitifica_close, closeButtonPendingIntent);

        notification.setSmallIcon(R.mipmap.launcher_ic)
                .setContentTitle((CharSequence) "通知")
                .setContentText((CharSequence) "听单服务运行中")
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setDeleteIntent(deletePendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.launcher_ic))
                .setNumber(notifyCount)
                .setOngoing(false)
                .setOnlyAlertOnce(false)
                .setProgress(100, 20, false)
                .setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.message_voice)).setVibrate(new long[]{3000, 1000}).setLights(Color.RED, 2000, Color.BLUE).setSubText((CharSequence) "")
                .setTicker((CharSequence) "通知")
                .setUsesChronometer(true)
                .setWhen(System.currentTimeMillis())
                .setLocalOnly(true)
                .setShowWhen(true)
        ;


        // Maps the counter onto five sort keys by remainder, for example notifyCount 7 gives 7 % 5
        // = 2 and key "C", and the first call (1) gives "B".
        if (notifyCount % 5 == 0) {
            notification.setSortKey("A");
        } else if (notifyCount % 5 == 1) {
            notification.setSortKey("B");
        } else if (notifyCount % 5 == 2) {
            notification.setSortKey("C");
        } else if (notifyCount % 5 == 3) {
            notification.setSortKey("D");
        } else if (notifyCount % 5 == 4){
            notification.setSortKey("E");
        }
        // 1 is NotificationCompat.VISIBILITY_PUBLIC, so the full content shows on the lock screen.
        notification.setVisibility(1);

        // 设置自定义视图
        notification.setCustomBigContentView(remoteViews).setCustomHeadsUpContentView(remoteViews).setCustomContentView(remoteViews);

        String CHANNEL_ONE_ID = "1";
        String CHANNEL_ONE_NAME = "我是通知渠道";
        NotificationChannel notificationChannel = null;
        // Channel "1" is created here on API 26+, and the builder was already constructed with
        // that id, so the channel must exist before notify is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setDescription("本地通知");
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.setName("通知消息");
            notificationChannel.setVibrationPattern(new long[]{1000});
            notifyManager.createNotificationChannel(notificationChannel);
            notification.setChannelId(CHANNEL_ONE_ID);
        }
        Notification notifi = notification.build();
        notification.setPublicVersion(notifi);
        // The notification is posted here as well as returned, so onCreate's startForeground with
        // id 1 targets the same slot this first call fills.
        notifyManager.notify(notifyCount, notifi);
        return notifi;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26+ the service is launched with startForegroundService, which requires
        // startForeground to be called promptly, so the notification is built before any work
        // starts.
        Notification notification = buildForegroundNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(FOREGROUND_NOTIFY_ID, notification);
        } else {
            // This branch is the only place the notificationManager field is assigned.
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(FOREGROUND_NOTIFY_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the task held in grabTask is stopped. A restart posted by the popup's Handler after
        // this point can still call startGrab.
        stopGrabTask();
        Toast.makeText(this, "听单服务已停止", Toast.LENGTH_LONG).show();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Toast.makeText(this, "听单服务已启动", Toast.LENGTH_LONG).show();
        // Each command re-reads the order type and restarts the task, so a second start with a
        // different "type" replaces the running request cycle.
        orderType = getOrderTypeFromIntent(intent);
        startGrabTask();
        // START_STICKY lets the system recreate the service after it is killed, and such restarts
        // pass a null intent, which getOrderTypeFromIntent turns into -1.
        return START_STICKY;
    }


    /**
     * 创建通知
     */
    private Notification buildListeningNotification() {

        // Stores the view in the remoteViews field, unlike buildForegroundNotification, which uses
        // a local one.
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_nitification);
        // The "rc_install_apk" action matches ListenOrderActivity.ACTION_INSTALL_APK, so the close
        // button reaches the NotificationBroadcast that activity registers.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                new Intent("rc_install_apk"), PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.nitifica_close, pendingIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.bg_login).setContentTitle((CharSequence) "星途出行听单服务")
                .setContentText((CharSequence) "正在听单中...");
        builder.setVisibility(1);
        // 设置自定义视图
        builder.setCustomBigContentView(remoteViews).setCustomHeadsUpContentView(remoteViews).setCustomContentView(remoteViews);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "通知渠道", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setDescription("本地通知");
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.setName("通知");
            notificationChannel.setVibrationPattern(new long[]{1000});
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        // Builds without posting, so any caller must pass the result to notify or startForeground
        // itself.
        return builder.build();
    }

    /**
     * 推送通知
     */
    private void showPushNotification() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(PUSH_NOTIFY_ID_KEY, PUSH_NOTIFY_NAME_KEY,
                    NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Notification.Builder builder = new Notification.Builder(this);
        Intent intent = new Intent("open_dvd_action");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle("通知标题")
                .setContentIntent(pendingIntent)
                .setContentText("通知内容")
                .setTicker("通知内容")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = builder.build();
        // FLAG_AUTO_CANCEL is added after build, directly on the flags field, so tapping dismisses
        // the notification.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (notificationManager != null) {
            // Id 1 is the same as FOREGROUND_NOTIFY_ID, so this notification takes the foreground
            // notification's slot.
            notificationManager.notify(1, notification);
        }
    }

    public int getOrderTypeFromIntent(Intent intent) {
        if (intent != null) {
            // A missing extra and a null intent both yield -1, and that value is sent to the
            // server as the string "-1".
            return intent.getIntExtra("type", -1);
        }
        return -1;


    }

    /**
     * These static wrappers give the nested task and its callbacks access to the private start and
     * stop methods through an explicit instance.
     */
    public static void stopGrab(DriverServise service) {
        service.stopGrabTask();
    }

    public static void startGrab(DriverServise service) {
        service.startGrabTask();
    }

    public static int getOrderType(DriverServise service){
        return service.orderType;
    }

    /**
     * 接单线程
     */
    public class GrabOrderTask extends j1.g_2<String> {

        @Override
        public String b() throws Throwable {
            Log.i("zc接单线程doInBackground", "doInBackground");

            // orderType is turned into a string by concatenation, for example 2 becomes "2" in the
            // ListenOrderApi request.
            c_2.g(DriverServise.this)
                    .a(new ListenOrderApi(orderType+""))
                    .a(new a_2<ApiResponse<ListenOrderInfo>>(null) {
                        @Override
                        public void a(ApiResponse<ListenOrderInfo> result) {
                            // A response first adds a new numbered notification, then stops
                            // grabbing so no further request is made while the popup is open.
                            buildForegroundNotification();
                            stopGrab(DriverServise.this);
                            Log.i("zc接单服务请求结果onSucceed", result.getMessage());
                            // The popup gets the order data from the response, and its click
                            // listener is the only path in this class that resumes listening after
                            // a response.
                            new DriverJieDanPopup(DriverServise.this, result.getData().getOrderData(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 5秒后重新开启接单线程
                                    new Handler().postDelayed(new Runnable() {

                                        public void run() {
                                            // Runs 5000 ms after the popup click and creates a new
                                            // GrabOrderTask through startGrabTask.
                                            startGrab(DriverServise.this);
                                        }
                                    }, 5000);

                                }
                            }).P();

                        }
                    });

            // This string is fixed and does not depend on the request's outcome, which is handled
            // only in the anonymous handler above.
            return "执行成功";


        }

        @Override
        public void a(String s) {
            // Receives the string returned by b and only logs.
            Log.i("zc接单线程onSuccess", "onSuccess");


        }

        @Override
        public void a(Throwable e) {
            // Only logs, with no retry, so after a failure grabbing stays stopped until the next
            // startGrab or onStartCommand.
            Log.i("zc接单线程onFail", "onFail");

        }

        @Override
        public void e() {
            // Only logs; it does not clear grabTask.
            Log.i("zc接单线程onCancel", "onCancel");

        }
    }
}
