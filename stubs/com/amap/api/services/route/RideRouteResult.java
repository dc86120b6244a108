package com.amap.api.services.route;

/** Stand-in for AMap's RideRouteResult: the app only receives it in OnRouteSearchListener and ignores it; no search here makes one. */
public class RideRouteResult {
    private RideRouteResult() {
    }
}
