package com.hjq.http.request;

import d.l.d.j.c_2;
import d.l.d.m.e_2;

/** Stand-in for EasyHttp's PostRequest under its real name; works as d.l.d.o.h_2. */
public class PostRequest extends d.l.d.o.h_2 {

    public PostRequest(Object owner) {
        super(owner);
    }

    /** Sets the api to request. */
    public PostRequest api(c_2 api) {
        a(api);
        return this;
    }

    /** Sends the request to {@code listener}. */
    public void request(e_2 listener) {
        a(listener);
    }
}
