package com.amap.api.services.route;

/** Stand-in for AMap's BusRouteResult: the app only receives it in OnRouteSearchListener and ignores it; no search here makes one. */
public class BusRouteResult {
    private BusRouteResult() {
    }
}
