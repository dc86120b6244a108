package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A page of the user's taken tow-truck demands still to pay (code -1: all). */
public class TrailerPayListApi implements c_2 {

    public int page;
    public String userId;
    public int code;

    public TrailerPayListApi(int page) {
        this.page = page;
    }

    public TrailerPayListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public TrailerPayListApi setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public String c() {
        return "freight/trailerPayList";
    }
}
