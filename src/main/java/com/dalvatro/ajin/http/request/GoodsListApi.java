package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A page of goods demands, of one user and in one status when these are set. */
public class GoodsListApi implements c_2 {

    public int page;
    public String userId;
    public int status;

    public GoodsListApi(int page) {
        this.page = page;
    }

    public GoodsListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GoodsListApi setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public String c() {
        return "freight/goodsList";
    }
}
