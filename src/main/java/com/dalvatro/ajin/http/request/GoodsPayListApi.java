package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A page of the user's taken goods demands still to pay (code -1: all). */
public class GoodsPayListApi implements c_2 {

    public int page;
    public String userId;
    public int code;

    public GoodsPayListApi(int page) {
        this.page = page;
    }

    public GoodsPayListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GoodsPayListApi setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public String c() {
        return "freight/goodsPayList";
    }
}
