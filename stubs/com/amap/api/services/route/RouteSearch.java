package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's RouteSearch. A driving route is the straight line from start to target: its
 * length is the great-circle distance and its time that length at 40 km/h. The result reaches the
 * listener on the main looper with rCode 1000 (1901, AMap's invalid-parameter code, when a point is
 * missing).
 */
public class RouteSearch {
    /** Assumed driving speed in metres per second (40 km/h). */
    static final double DRIVING_SPEED = 40 / 3.6;
    private static final int CODE_INVALID_PARAMS = 1901;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    /** Start and target of a route. */
    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo() {
            this(null, null);
        }

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /** A driving query: points, strategy mode, via points, areas and road to avoid (only the points are used). */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedByPoints;
        final List<List<LatLonPoint>> avoidPolygons;
        final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            LatLonPoint from = query.fromAndTo.from;
            LatLonPoint to = query.fromAndTo.to;
            if (from == null || to == null) {
                listener.onDriveRouteSearched(null, CODE_INVALID_PARAMS);
                return;
            }
            double metres = Places.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
            DrivePath path = new DrivePath((float) metres, Math.round(metres / DRIVING_SPEED), Arrays.asList(from, to));
            listener.onDriveRouteSearched(new DriveRouteResult(from, to, Collections.singletonList(path)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
