package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A driver takes a goods demand (by code or id). */
public class AcceptOrderApi implements c_2 {

    public String code;

    public AcceptOrderApi(String code) {
        this.code = code;
    }

    @Override
    public String c() {
        return "freight/acceptGoods";
    }
}
