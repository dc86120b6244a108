package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's DistanceSearch: for each origin, the great-circle distance to the destination
 * and the time it takes at an assumed speed (5 km/h for type 3, walking; 40 km/h otherwise). The
 * result reaches the listener on the main looper with rCode 1000.
 */
public class DistanceSearch {
    /** AMap's invalid-parameter code, given when a point is missing. */
    private static final int CODE_INVALID_PARAMS = 1901;
    /** Query type of walking distance. */
    private static final int TYPE_WALK_DISTANCE = 3;
    /** Assumed walking speed in metres per second (5 km/h). */
    private static final double WALKING_SPEED = 5 / 3.6;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    /** Origins, destination and type (0 straight line, 1 driving, 3 walking) of a distance query. */
    public static class DistanceQuery {
        List<LatLonPoint> origins = new ArrayList<>();
        LatLonPoint destination;
        int type = 1;

        public DistanceQuery() {
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) throws AMapException {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (query.destination == null || query.origins == null || query.origins.contains(null)) {
                listener.onDistanceSearched(new DistanceResult(new ArrayList<>()), CODE_INVALID_PARAMS);
                return;
            }
            double speed = query.type == TYPE_WALK_DISTANCE ? WALKING_SPEED : RouteSearch.DRIVING_SPEED;
            List<DistanceItem> items = new ArrayList<>();
            LatLonPoint to = query.destination;
            for (LatLonPoint from : query.origins) {
                double metres = Places.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
                items.add(new DistanceItem((float) metres, (float) Math.round(metres / speed)));
            }
            listener.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
