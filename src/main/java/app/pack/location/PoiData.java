/*
 * Holds a list of AMap POI results. PoiStore reads and writes this type as its stored value.
 */
package app.pack.location;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class PoiData {

    public List<PoiItem> poiItems;

    public List<PoiItem> getPoiItems() {
        return poiItems;
    }

    public void setPoiItems(List<PoiItem> poiItems) {
        this.poiItems = poiItems;
    }

}
