package com.amap.api.navi;

/** Stand-in for AMap's AmapNaviType: how the navigation page travels. */
public enum AmapNaviType {
    DRIVER, WALK
}
