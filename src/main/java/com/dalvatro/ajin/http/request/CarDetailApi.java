package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** One used car listed for sale. */
public class CarDetailApi implements c_2 {

    public String id;

    public CarDetailApi(String id) {
        this.id = id;
    }

    @Override
    public String c() {
        return "freight/carDetail";
    }
}
