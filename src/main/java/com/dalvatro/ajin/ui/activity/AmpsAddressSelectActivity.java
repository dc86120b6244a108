/*
 * Lets the user pick a point on a map and returns its reverse-geocoded address. Loading the map
 * starts location; each location fix sets the location style and places a pin marker, and the pin
 * is adjusted again when the camera stops. On touch release, the pin's position is
 * reverse-geocoded. A successful lookup arms the submit button, which returns the address and
 * point under "address" and "position"; a failed lookup disarms it.
 */
package com.dalvatro.ajin.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.base.BaseActivity;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;

import app.map.MapController;
import app.map.base.AmapBaseActivity;
import app.annotation.DebugLog;

/**
 *    desc   : 地图选定地址
 */
public class AmpsAddressSelectActivity extends AmapBaseActivity {

    /**
     * Has a click listener only after a successful reverse geocode; a failed lookup sets it back
     * to none.
     */
    private RTextView submitButton;

    public interface OnAddressListener {
        void onAddressSelected(RegeocodeAddress address, LatLonPoint position);
    }

    /**
     * Passes both extras to the listener only when a listener exists, data is present and the
     * result is RESULT_OK.
     */
    @DebugLog
    public static void start(BaseActivity activity, OnAddressListener listener) {
        activity.a(new Intent(activity, AmpsAddressSelectActivity.class), (resultCode, data) -> {
            if (listener != null && data != null && resultCode == RESULT_OK) {
                listener.onAddressSelected(data.getParcelableExtra("address"), data.getParcelableExtra("position"));
            }
        });
    }

    @Override
    public void G0() {
        this.submitButton = findViewById(R.id.amps_address_select_submit);
    }

    /**
     * Shows a loading message and starts location as soon as the map is ready; the pin first
     * appears on the next location callback.
     */
    @Override
    public void onMapLoaded() {
        showLoading("定位中", true);
        startLocation();
    }

    @Override
    public int B0() {
        return R.layout.amps_address_select_activity;
    }

    @Override
    public void D0() {

    }

    /**
     * Passes the current marker into markerWithIcon and stores the returned marker back in
     * locationMarker, so repeated calls keep one field pointing at the latest pin.
     */
    private void addPinMarker() {
        locationMarker = markerWithIcon(R.drawable.purple_pin, locationMarker);
        jumpMarker(locationMarker);

    }

    /**
     * Adjusts the pin each time the camera stops, so it moves along with the map after a drag.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        jumpMarker(locationMarker);
    }

    /**
     * Calls G0 after super.onCreate, so submitButton is looked up before any touch callback uses
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G0();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Runs on every location update: later fixes only show the position (type 0, the camera
        // stays where the user dragged it), and the pin marker is re-applied each time.
        getAMap().setMyLocationStyle(new MyLocationStyle().myLocationType(0));
        addPinMarker();
    }

    /**
     * Acts only on finger release, so one drag leads to one lookup at the pin's final position; it
     * needs locationMarker to have been set by a location fix first.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            LatLng position = locationMarker.getPosition();
            LatLonPoint point = new LatLonPoint(position.latitude, position.longitude);
            // Looks up addresses within 100 metres of the point, and "autonavi" states that the
            // point uses AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(point, 100.0f, "autonavi");
            getGeocodeSearch().getFromLocationAsyn(query);
            regeocodeAsync(point, new MapController.RegeocodeCallback() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rcode) {
                    // On any failure code, null result or missing address, the submit listener is
                    // removed, so an older lookup can no longer be submitted for a new pin
                    // position.
                    if (rcode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null) {
                        submitButton.setOnClickListener(null);
                        return;
                    }
                    // Each successful lookup replaces the listener, so submitting always returns
                    // the result of the most recent touch release.
                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putExtra("address", regeocodeResult.getRegeocodeAddress());
                            // The returned position is the point that was queried, meaning the pin
                            // position at touch release and not a point taken from the address.
                            intent.putExtra("position", regeocodeResult.getRegeocodeQuery().getPoint());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            });
            locationMarker.getPosition();
        }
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

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }
}
