package com.amap.api.navi;

/** Stand-in for AMap's INaviInfoCallback: the type of showRouteActivity's callback (the app passes null). */
public interface INaviInfoCallback {
}
