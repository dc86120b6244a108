package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A page of the orders a driver has taken. */
public class OrderListApi implements c_2 {

    public int page;
    public String userId;

    public OrderListApi(int page) {
        this.page = page;
    }

    public OrderListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String c() {
        return "freight/orderList";
    }
}
