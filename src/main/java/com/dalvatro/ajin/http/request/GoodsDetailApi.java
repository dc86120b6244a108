package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** One goods demand, by id or code. */
public class GoodsDetailApi implements c_2 {

    public String id;

    public GoodsDetailApi(String id) {
        this.id = id;
    }

    @Override
    public String c() {
        return "freight/goodsDetail";
    }
}
