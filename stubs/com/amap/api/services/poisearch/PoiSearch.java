package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's PoiSearch: keyword search over the local places file. A place matches when its
 * name or address holds the keyword (or the keyword holds its name); a city that names a known city
 * limits the search to it. The page reaches the listener on the main looper with rCode 1000.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Keyword, category and city of a search, with paging (pages count from 1). */
    public static class Query {
        final String query;
        final String ctgr;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        mainHandler.post(() -> {
            PoiResult result = new PoiResult(search());
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.query == null ? "" : query.query.trim().toLowerCase();
        boolean cityLimit = !TextUtils.isEmpty(query.city) && Places.isKnownCity(query.city);
        List<Places.Place> matches = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (Places.Place place : Places.all()) {
                if (cityLimit && !Places.inCity(place, query.city)) {
                    continue;
                }
                String name = place.name.toLowerCase();
                if (name.contains(keyword) || keyword.contains(name) || place.address.toLowerCase().contains(keyword)) {
                    matches.add(place);
                }
            }
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum - 1) * query.pageSize;
        for (int i = from; i < matches.size() && i < from + query.pageSize; i++) {
            page.add(Places.toPoiItem(matches.get(i), -1));
        }
        return page;
    }
}
