package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** The open demands of one kind (0 goods, 1 tow truck) that a listening driver is offered. */
public class ListenOrderApi implements c_2 {

    public String type;

    public ListenOrderApi(String type) {
        this.type = type;
    }

    @Override
    public String c() {
        return "freight/listenOrder";
    }
}
