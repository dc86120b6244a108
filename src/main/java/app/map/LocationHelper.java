/*
 * Static helpers behind LocationHost that create, start, stop, restart and destroy an
 * AMapLocationClient, and that build its options and a foreground notification. The host owns the
 * client: initClient hands it over through host.onClientCreated, and the other methods read it
 * back through host.getLocationClient, so stop, restart and destroy have nothing to act on before
 * initClient has run. The host is also the location listener.
 */
package app.map;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.dalvatro.ajin.R;

public final class LocationHelper {

    public static AMapLocationClientOption.AMapLocationPurpose getLocationPurpose(LocationHost host) {
        // restartLocation reads the purpose through host.getLocationPurpose, so this fixed value
        // applies only where the host returns it.
        return AMapLocationClientOption.AMapLocationPurpose.Transport;
    }

    public static void initClient(LocationHost host, Context context) {
        // Using the application context keeps the caller's Context, such as an Activity, out of
        // the client.
        AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationOption(host.getLocationOption());
        locationClient.setLocationListener(host);
        // Creating the client does not start it; no startLocation call happens here.
        host.onClientCreated(locationClient);
    }

    public static void destroyClient(LocationHost host) {
        if (host.getLocationClient() != null) {
            host.getLocationClient().onDestroy();
        }
    }

    public static void restartLocation(LocationHost host) {
        if (host.getLocationClient() == null) {
            ToastUtils.c("定位未初始化");
            return;
        }
        host.getLocationClient().setLocationListener(host);
        // A new option object carrying only the purpose replaces the client's options, so settings
        // from createLocationOption, such as the 30 000 ms interval, are not carried over.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(host.getLocationPurpose());
        if (host.getLocationClient() != null) {
            host.getLocationClient().setLocationOption(mLocationOption);
            // Stopping first makes the new options apply to a client that may already be running.
            host.getLocationClient().stopLocation();
            host.getLocationClient().startLocation();
        }
    }

    public static void stopClient(LocationHost host) {
        if (host.getLocationClient() != null) {
            host.getLocationClient().stopLocation();
        }
    }

    public static void startClient(LocationHost host, AMapLocationClient locationClient) {
        locationClient.startLocation();
    }

    public static Notification buildNotification(LocationHost host, Context context) {
        Notification.Builder builder;
        Notification notification;
        // Notification channels exist from API 26, so only then is a channel created and the
        // builder bound to its id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "gpsServise";
            NotificationChannel channel = new NotificationChannel(channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.ic_car_location).setContentTitle("定位服务")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // build() arrived in API 16; getNotification is the older call that produces the same
        // Notification.
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    public static AMapLocationClientOption createLocationOption(LocationHost host) {
        // Settings: high-accuracy mode, a 30 000 ms interval and HTTP timeout, continuous fixes,
        // address lookup, Wi-Fi scanning and the cache on; GPS-first and sensors off.
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setGpsFirst(false);
        aMapLocationClientOption.setHttpTimeOut(30000);
        aMapLocationClientOption.setInterval(30000);
        aMapLocationClientOption.setNeedAddress(true);
        aMapLocationClientOption.setOnceLocation(false);
        aMapLocationClientOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so HTTP is set at class level, not on this option object
        // alone.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        aMapLocationClientOption.setSensorEnable(false);
        aMapLocationClientOption.setWifiScan(true);
        aMapLocationClientOption.setLocationCacheEnable(true);
        aMapLocationClientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return aMapLocationClientOption;
    }

}
