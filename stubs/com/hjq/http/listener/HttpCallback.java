package com.hjq.http.listener;

import d.l.d.m.a_2;
import d.l.d.m.e_2;

import okhttp3.Call;

/**
 * Stand-in for EasyHttp's HttpCallback under its real name, as some screens subclass it; the real-name
 * methods are the ones overridden there, each by default passing on to the listener like d.l.d.m.a_2.
 */
public class HttpCallback<T> extends a_2<T> {

    public HttpCallback(e_2 listener) {
        super(listener);
    }

    /** The request starts. */
    public void onStart(Call call) {
        super.a(call);
    }

    /** The request succeeded. */
    public void onSucceed(T result) {
        super.a(result);
    }

    /** The request failed. */
    public void onFail(Exception e) {
        super.a(e);
    }

    @Override
    public void a(Call call) {
        onStart(call);
    }

    @Override
    public void a(T result) {
        onSucceed(result);
    }

    @Override
    public void a(Exception e) {
        onFail(e);
    }
}
