/*
 * Passes reverse-geocode results from the shared GeocodeSearch used by MapActions.searchRegeocode
 * to MapController.RegeocodeCallback; forward-geocode results are ignored.
 */
package app.map;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public class RegeocodeRelay implements GeocodeSearch.OnGeocodeSearchListener {
    public final MapController mapView;
    public final MapController.RegeocodeCallback callback;

    public RegeocodeRelay(final MapController host, final MapController.RegeocodeCallback callback) {
        this.mapView = host;
        this.callback = callback;
    }

    @Override
    public void onRegeocodeSearched(final RegeocodeResult result, final int code) {
        // There is no null check here: the callback must be non-null, or this throws when the
        // result arrives.
        callback.onRegeocodeSearched(result, code);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
