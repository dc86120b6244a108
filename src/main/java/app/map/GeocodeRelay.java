/*
 * Adapts the map SDK's geocode listener to MapController.GeocodeCallback.
 * MapActions.searchGeocodeByName installs it on a GeocodeSearch, and each forward-geocode result
 * is passed on with its status code unchanged. Reverse-geocode results are dropped.
 */
package app.map;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public class GeocodeRelay implements GeocodeSearch.OnGeocodeSearchListener {
    public final MapController mapView;
    public final MapController.GeocodeCallback geocodeCallback;

    public GeocodeRelay(final MapController host, final MapController.GeocodeCallback callback) {
        this.mapView = host;
        this.geocodeCallback = callback;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        MapController.GeocodeCallback geocodeCallback = this.geocodeCallback;
        // A null callback is allowed, and the result is then discarded.
        if (geocodeCallback != null) {
            geocodeCallback.onGeocodeSearched(geocodeResult, i);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }
}
