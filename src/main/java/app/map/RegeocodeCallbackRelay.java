/*
 * Bridges the SDK's geocode listener to MapController.RegeocodeCallback for
 * MapActions.requestRegeocode. Each reverse-geocode result and its status code go to the callback
 * unchanged, and forward-geocode results are ignored.
 */
package app.map;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public class RegeocodeCallbackRelay implements GeocodeSearch.OnGeocodeSearchListener {
    public final MapController mapView;
    public final MapController.RegeocodeCallback regeocodeCallback;

    public RegeocodeCallbackRelay(
            final MapController mapController,
            final MapController.RegeocodeCallback regeocodeCallback) {
        this.mapView = mapController;
        this.regeocodeCallback = regeocodeCallback;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i2) {
        MapController.RegeocodeCallback regeocodeCallback = this.regeocodeCallback;
        // A null callback is tolerated and the result dropped, unlike RegeocodeRelay, which calls
        // its callback with no check.
        if (regeocodeCallback != null) {
            regeocodeCallback.onRegeocodeSearched(regeocodeResult, i2);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
