package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A page of tow-truck demands, of one user and in one status when these are set. */
public class TrailerListApi implements c_2 {

    public int page;
    public String userId;
    public int status;

    public TrailerListApi(int page) {
        this.page = page;
    }

    public TrailerListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public TrailerListApi setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public String c() {
        return "freight/trailerList";
    }
}
