package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** Pays a taken demand (type 0 goods, 1 tow truck) through the pay service of the path set. */
public class PayApi implements c_2 {

    public String id;
    public String type;
    /** The pay service's path, e.g. "pay/wxpay"; not sent as a field. */
    public transient String path;

    public PayApi(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public PayApi setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public String c() {
        return path;
    }
}
