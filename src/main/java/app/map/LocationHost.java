/*
 * Contract for a component that owns an AMapLocationClient and receives its fixes, since it
 * extends AMapLocationListener; LocationHelper hands it a new client through onClientCreated and
 * reads it back through getLocationClient, getLocationOption and getLocationPurpose.
 */
package app.map;

import android.app.Notification;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public interface LocationHost extends AMapLocationListener {

    void initLocation(Context context);

    void startLocation();

    void stopLocation();

    void destroyLocation();

    Notification createNotification(Context context);

    AMapLocationClientOption getLocationOption();

    AMapLocationClientOption.AMapLocationPurpose getLocationPurpose();

    AMapLocationClient getLocationClient();

    void onClientCreated(AMapLocationClient client);

}
