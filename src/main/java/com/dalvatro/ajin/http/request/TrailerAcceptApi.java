package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A driver takes a tow-truck demand (by code or id). */
public class TrailerAcceptApi implements c_2 {

    public String code;

    public TrailerAcceptApi(String code) {
        this.code = code;
    }

    @Override
    public String c() {
        return "freight/acceptTrailer";
    }
}
