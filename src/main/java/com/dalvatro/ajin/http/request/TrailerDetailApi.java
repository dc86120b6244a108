package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** One tow-truck demand, by id or code. */
public class TrailerDetailApi implements c_2 {

    public String id;

    public TrailerDetailApi(String id) {
        this.id = id;
    }

    @Override
    public String c() {
        return "freight/trailerDetail";
    }
}
