package com.dalvatro.ajin.http.request;

import com.dalvatro.ajin.other.AppConfig;

import d.l.d.j.h_2;
import d.l.d.j.i_2;
import d.l.d.n.a_2;

/**
 * The API server: its base URL is the {@link AppConfig#getHostUrl()} setting, read at each request.
 */
public final class RequestServer implements i_2 {

    @Override
    public String a() {
        return h_2.a(this);
    }

    @Override
    public String b() {
        return AppConfig.getHostUrl();
    }

    @Override
    public a_2 d() {
        return h_2.b(this);
    }
}
