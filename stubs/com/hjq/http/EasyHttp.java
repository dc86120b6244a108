package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

/** Stand-in for EasyHttp's entry point under its real name, as some screens call it; works as d.l.d.c_2. */
public final class EasyHttp {

    private EasyHttp() {
    }

    /** A post request bound to {@code owner}. */
    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    /** The obfuscated name of {@link #post}. */
    public static PostRequest g(LifecycleOwner owner) {
        return post(owner);
    }
}
