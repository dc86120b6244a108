package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** One goods or tow demand with its coordinates, for the map screen. */
public class MapGoodDetailApi implements c_2 {

    public String code;

    public MapGoodDetailApi(String code) {
        this.code = code;
    }

    @Override
    public String c() {
        return "freight/mapGoodsDetail";
    }
}
