package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A page of used cars listed for sale, of one user when set. */
public class CarListApi implements c_2 {

    public int page;
    public String userId;

    public CarListApi(int page) {
        this.page = page;
    }

    public CarListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String c() {
        return "freight/carList";
    }
}
