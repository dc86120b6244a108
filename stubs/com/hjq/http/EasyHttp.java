package com.hjq.http;

import com.hjq.http.request.PostRequest;

/** Stand-in for EasyHttp's entry point under its real name, as some screens call it; works as d.l.d.c_2. */
public final class EasyHttp {

    private EasyHttp() {
    }

    /** A post request bound to {@code owner}, as d.l.d.c_2.g. */
    public static PostRequest post(Object owner) {
        return new PostRequest(owner);
    }

    /** The obfuscated name of {@link #post}. */
    public static PostRequest g(Object owner) {
        return post(owner);
    }
}
