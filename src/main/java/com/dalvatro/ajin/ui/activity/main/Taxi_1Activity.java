/*
 * Collects a phone number, a start address and an end address before moving on to Client_2Confirm.
 * The start address is first filled by location updates in onLocationChanged and can be replaced
 * by a choice made in AddressQueryActivity; the end address can only be chosen. Each update writes
 * the matching start or end fields, plus passenger type "2", through ParcelStore.create().
 * onDestroy calls removePack after tearing down location. LocationHelper handles location setup,
 * start, stop and teardown, with this activity passed in as the LocationHost.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.hjq.widget.view.ClearEditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CommonAddressBean;
import com.dalvatro.ajin.ui.activity.AddressQueryActivity;

import app.map.LocationHelper;
import app.map.LocationHost;
import app.map.base.BaseActivity;
import d.r.a.error.ToastException;
import app.kv.pack.ParcelStore;
import app.map.GeoUtils;

/**
 * 打车
 */
public class Taxi_1Activity extends BaseActivity implements LocationHost {

    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient locationClient = null;

    public ClearEditText phoneEdit;
    public TextView startAddressView, endAddressView;
    public RTextView submitView;   //下一步

    public LinearLayout startAddressLayout, endAddressLayout;


    /**
     * Created lazily on the first call from the application context, so the client holds no
     * reference to this activity. Later calls return the same instance.
     */
    @Override
    public AMapLocationClient getLocationClient() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        return locationClient;
    }

    @Override
    public AMapLocationClientOption getLocationOption() {
        return LocationHelper.createLocationOption(this);
    }

    @Override
    public Notification createNotification(Context context) {
        return LocationHelper.buildNotification(this, context);
    }

    @Override
    public void initLocation(Context context) {
        LocationHelper.initClient(this, context);
    }

    @Override
    public void onClientCreated(AMapLocationClient client) {
        LocationHelper.startClient(this, client);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taxi_1_activity;
    }


    @Override
    public void initView() {

        phoneEdit = findViewById(R.id.taxi_1_et_phone);
        startAddressView = findViewById(R.id.taxi_2_tv_startAddress);
        endAddressView = findViewById(R.id.taxi_3_tv_endAddress);
        submitView = findViewById(R.id.number_submit);

        startAddressLayout = findViewById(R.id.taxi_2_tv_startAddressDiy);
        endAddressLayout = findViewById(R.id.taxi_3_tv_endAddressDiy);
    }

    @Override
    public void initData() {
        // Location starts during initData, so the start address can be filled before the user
        // picks anything.
        setOnClickListener(startAddressLayout, endAddressLayout, submitView);
        startLocation();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(startAddressLayout)) {
            AddressQueryActivity.start(getSelf(), new AddressQueryActivity.OnClientEndAddressListener() {
                @Override
                public void onAddressSelected(CommonAddressBean adds) {
                    // A picked start address overwrites the start fields that a location update
                    // wrote. A later location update can overwrite the pick again, because
                    // onLocationChanged writes the same fields and the same view.
                    ParcelStore pack = ParcelStore.create();
                    pack.setStartBusinessArea(adds.getBusinessArea());
                    pack.setStartCity(adds.getCity());
                    pack.setStartDistrict(adds.getDistrict());
                    pack.setStartFormatAddress(adds.getFormatAddress());
                    pack.setStartLatitude(String.valueOf(adds.getLatitude()));
                    pack.setStartLongitude(String.valueOf(adds.getLongitude()));
                    // Passenger type "2" is written again with every start update, every end
                    // update and every location update.
                    pack.setPassengerType("2");
                    startAddressView.setText(adds.getFormatAddress());
                }
            });

        } else if (view.equals(endAddressLayout)) {
            AddressQueryActivity.start(getSelf(), new AddressQueryActivity.OnClientEndAddressListener() {
                @Override
                public void onAddressSelected(CommonAddressBean adds) {
                    ParcelStore pack = ParcelStore.create();
                    pack.setEndBusinessArea(adds.getBusinessArea());
                    pack.setEndCity(adds.getCity());
                    pack.setEndDistrict(adds.getDistrict());
                    pack.setEndFormatAddress(adds.getFormatAddress());
                    pack.setEndLatitude(String.valueOf(adds.getLatitude()));
                    pack.setEndLongitude(String.valueOf(adds.getLongitude()));
                    pack.setPassengerType("2");

                    endAddressView.setText(adds.getFormatAddress());
                }
            });
        } else if (view.equals(submitView)) {

            // The checks run in order: phone, then start, then end. The first empty one shows that
            // view's own hint and stops. For example, with a phone number but no start address,
            // the start view's hint is shown and the end check never runs.
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                showMessage(phoneEdit.getHint());
                return;
            }

            if (TextUtils.isEmpty(startAddressView.getText())) {
                showMessage(startAddressView.getHint());
                return;
            }

            if (TextUtils.isEmpty(endAddressView.getText())) {
                showMessage(endAddressView.getHint());
                return;
            }

            // The phone typed here is the passenger's, carried into the booking.
            ParcelStore.create().setPassengerPhone(phoneEdit.getText().toString());
            // Reached only when all three views have text. The view texts are what gets checked,
            // not the pack fields.
            Client_2Confirm.openIfPointSelected(getSelf());
        }
    }


    @Override
    public void onDestroy() {
        // Location is torn down and the stored booking fields are removed through removePack
        // before super.onDestroy runs.
        destroyLocation();
        ParcelStore.create().removePack();
        super.onDestroy();
    }

    @Override
    public void stopLocation() {
        LocationHelper.stopClient(this);
    }

    @Override
    public void startLocation() {
        LocationHelper.restartLocation(this);
    }

    @Override
    public void destroyLocation() {
        LocationHelper.destroyClient(this);
    }


    /**
     * GeoUtils.toAddressBean can throw ToastException. If it does, the stack trace is printed and
     * neither the view nor the pack is written.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        CommonAddressBean addressBean = null;  //用户的地址
        try {
            addressBean = GeoUtils.toAddressBean(amapLocation);

            // The view shows amapLocation.getAddress(), while the pack stores the format address
            // of the converted bean, so the two come from different getters.
            startAddressView.setText(amapLocation.getAddress());

            ParcelStore pack = ParcelStore.create();
            pack.setStartBusinessArea(addressBean.getBusinessArea());
            pack.setStartCity(addressBean.getCity());
            pack.setStartDistrict(addressBean.getDistrict());
            pack.setStartFormatAddress(addressBean.getFormatAddress());
            pack.setStartLatitude(String.valueOf(addressBean.getLatitude()));
            pack.setStartLongitude(String.valueOf(addressBean.getLongitude()));
            pack.setPassengerType("2");
        } catch (ToastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public AMapLocationClientOption.AMapLocationPurpose getLocationPurpose() {
        // The location purpose given to the host.
        return AMapLocationClientOption.AMapLocationPurpose.SignIn;
    }
}
