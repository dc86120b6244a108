package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** The dock-car addresses that serve one kind of freight demand (0 goods, 1 tow truck). */
public class AddressListRequest implements c_2 {

    public int type;

    public AddressListRequest(int type) {
        this.type = type;
    }

    @Override
    public String c() {
        return "freight/addressList";
    }
}
