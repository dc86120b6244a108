package com.amap.api.navi;

/** Stand-in for AMap's AmapPageType: whether the navigation page opens on route planning or on guidance. */
public enum AmapPageType {
    ROUTE, NAVI
}
