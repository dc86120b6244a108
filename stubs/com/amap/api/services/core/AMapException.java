package com.amap.api.services.core;

/** Stand-in for AMap's search AMapException; CODE_AMAP_SUCCESS is the rCode of a successful search. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
