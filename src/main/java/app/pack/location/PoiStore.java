/*
 * Every PoiStore reads and writes the single entry under CACHE_KEY through the holder from
 * a_2.getInstance(), so separate instances from create() see the same list. The inherited field is
 * returned only when no entry is stored.
 */
package app.pack.location;

import com.amap.api.services.core.PoiItem;

import h.a.a.a_2;
import h.a.a.b_2;

import java.util.List;

/**
 * POI list backed by the key-value store; reads and writes go to the cached entry.
 */
public class PoiStore extends PoiData {

    public static final String CACHE_KEY = "d.r.a.r.b.l2.d";
    private b_2 getKvHolder() {
        return a_2.getInstance().getDoKVHolder();
    }
    private String putCache(String key, PoiData value) {
        return getKvHolder().a(key, value);
    }
    public PoiData getCache() {
        return loadCache(CACHE_KEY);
    }
    private PoiData loadCache(String key) {
        return getKvHolder().a(key, PoiData.class);
    }
    public static PoiStore create() {
        return new PoiStore();
    }
    /**
     * A null argument removes the entry instead of storing null.
     */
    public String saveCache(PoiData LatLonPoint) {
        if (LatLonPoint == null) {
            clear();
            return "";
        }
        return putCache(CACHE_KEY, LatLonPoint);
    }

    private PoiData getOrCreateCache() {
        PoiData cache = loadCache(CACHE_KEY);
        return cache != null ? cache : new PoiData();
    }

    @Override
    public List<PoiItem> getPoiItems() {
        PoiData cache = getCache();
        return cache != null ? cache.getPoiItems() : super.getPoiItems();
    }

    /**
     * Loads the entry, or a fresh PoiData if there is none, sets the list and writes it back. The
     * inherited field is never set.
     */
    @Override
    public void setPoiItems(List<PoiItem> poiItems) {
        PoiData cache = getOrCreateCache();
        cache.setPoiItems(poiItems);
        putCache(CACHE_KEY, cache);
    }

    public void clear() {
        getKvHolder().remove(CACHE_KEY);
    }
}
