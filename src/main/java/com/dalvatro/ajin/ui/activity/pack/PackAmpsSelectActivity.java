/*
 * Lets the user pick an address on a map and enter a name and phone number, then returns all three
 * to the calling screen. Once the map loads, location starts. Each location fix clears the map,
 * sets the location marker and reverse-geocodes the fix. A successful result shows the formatted
 * address and arms the submit button. Tapping the address text opens an address search instead,
 * and lifting a finger off the map re-geocodes the marker's current position. The static starters
 * pass the result to a listener only when the screen finishes with RESULT_OK.
 */
package com.dalvatro.ajin.ui.activity.pack;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import app.annotation.DebugLog;
import app.map.base.AmapBaseActivity;
import d.r.a.error.ToastException;
import app.map.MapController;
import app.map.GeoUtils;
import com.hjq.base.BaseActivity;
import com.hjq.widget.view.ClearEditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CommonAddressBean;
import com.dalvatro.ajin.ui.activity.AddressQueryActivity;

public class PackAmpsSelectActivity extends AmapBaseActivity implements MapController.RegeocodeCallback {

    public TextView addressText;
    public RTextView submitButton;
    public ClearEditText nameEdit;
    public ClearEditText phoneEdit;

    /**
     * Stays null until the first location fix or address pick, and onTouch skips geocoding while
     * it is null. It is replaced on every fix and every pick.
     */
    public Marker locationMarker;

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pack_amps_select_activity;
    }

    @Override
    public void initView() {
        addressText = findViewById(R.id.pack_amps_select_1_title);
        submitButton = findViewById(R.id.number_submit);
        nameEdit = findViewById(R.id.pack_amps_select_2_name);
        phoneEdit = findViewById(R.id.pack_amps_select_3_phone);
    }

    @Override
    public void initData() {
        // Only the address text uses the activity click handler. The submit button gets no handler
        // until showAddress runs, so tapping it before an address is resolved does nothing.
        setOnClickListener(addressText);
        // These extras are put only by startWithDetails. With start() they are null, which
        // TextUtils.isEmpty treats as empty, so the layout defaults stay.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            submitButton.setText(title);
        }
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == addressText) {
            AddressQueryActivity.start(getSelf(), new AddressQueryActivity.OnClientEndAddressListener() {
                @Override
                public void onAddressSelected(CommonAddressBean address) {
                    getAMap().clear(true);
                    LatLng latLng = GeoUtils.toLatLng(address.getLatitude(), address.getLongitude());
                    animateTo(latLng);
                    // The picked address is shown directly from its bean, with no reverse-geocode
                    // round trip.
                    locationMarker = addNamedMarker(address.getBusinessArea(), R.drawable.purple_pin, latLng);
                    zoomTo(18);
                    showAddress(address);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        // Location starts only once the map has loaded, so location callbacks always find a ready
        // map.
        startLocation();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * When the camera stops, the location marker jumps. onTouch geocodes its position.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        jumpMarker(locationMarker);
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMyLocationChange(Location location) {
        getAMap().clear(true);
        locationMarker = markerWithIcon(R.drawable.amap_start, locationMarker);
        // Passing this routes the result to onRegeocodeSearched.
        regeocodeAsync(GeoUtils.toLatLonPoint(location.getLatitude(), location.getLongitude()), this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // 1000 is the AMap success code
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            // A failed search leaves the previously shown address and its submit handler in place.
            return;
        }
        try {
            // Conversion may throw ToastException, which is only printed. The display then keeps
            // its previous address.
            CommonAddressBean addressBean = GeoUtils.toCommonAddress(result.getRegeocodeAddress(), result.getRegeocodeQuery().getPoint());
            showAddress(addressBean);
        } catch (ToastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Geocoding only on finger release means one lookup per gesture rather than one per move
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP && locationMarker != null) {
            regeocodeAsync(new LatLonPoint(locationMarker.getPosition().latitude, locationMarker.getPosition().longitude), this);
        }
    }

    /**
     * Each call replaces the submit handler. Submit therefore always returns the address most
     * recently shown, captured as final here.
     */
    private void showAddress(final CommonAddressBean address) {
        addressText.setText(address.getFormatAddress());
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    // The field's own hint serves as the error message, so the prompt matches the
                    // empty field.
                    showMessage(nameEdit.getHint());
                    return;
                }
                if (TextUtils.isEmpty(phoneEdit.getText())) {
                    showMessage(phoneEdit.getHint());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("name", nameEdit.getText().toString());
                intent.putExtra("phone", phoneEdit.getText().toString());
                // Leaving any other way gives a different result code, which the starters ignore.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @DebugLog
    public static void start(BaseActivity activity, OnAddressListener listener) {
        // Uses BaseActivity's callback form of startActivityForResult. The listener runs only if
        // it is non-null, data is non-null and the result code is RESULT_OK.
        activity.startActivityForResult(new Intent(activity, PackAmpsSelectActivity.class), (resultCode, data) -> {
            if (listener != null && data != null && resultCode == Activity.RESULT_OK) {
                listener.onAddressResult(data.getParcelableExtra("address"), data.getStringExtra("name"), data.getStringExtra("phone"));
            }
        });
    }

    /**
     * Works like start but pre-fills name and phone and relabels the submit button with title.
     * Null or empty values keep the layout defaults.
     */
    public static void startWithDetails(BaseActivity activity, String name, String phone, String title, OnAddressListener listener) {
        Intent intent = new Intent(activity, PackAmpsSelectActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener != null && data != null && resultCode == Activity.RESULT_OK) {
                listener.onAddressResult(data.getParcelableExtra("address"), data.getStringExtra("name"), data.getStringExtra("phone"));
            }
        });
    }

    /**
     * Receives the parcelled address plus the name and phone exactly as typed.
     */
    public interface OnAddressListener {

        /**
         * 结果回调
         */
        void onAddressResult(CommonAddressBean address, String name, String phone);
    }
}
