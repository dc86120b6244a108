package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** What a taken demand costs its owner (type 0 goods, 1 tow truck). */
public class OrderPayDetailApi implements c_2 {

    public String id;
    public String type;

    public OrderPayDetailApi(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String c() {
        return "freight/payDetail";
    }
}
