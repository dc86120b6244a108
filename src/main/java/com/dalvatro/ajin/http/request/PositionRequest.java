package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** Where a demand's goods are: its start, its end and, once taken, its driver. */
public class PositionRequest implements c_2 {

    public String code;

    public PositionRequest(String code) {
        this.code = code;
    }

    @Override
    public String c() {
        return "freight/position";
    }
}
