package com.dalvatro.ajin.other;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature helper. The server checks {@code sign} the way AppApplication makes it: all received form
 * parameters except sign and files (token and timestamp included), sorted by key, joined by
 * {@link #joinParams}, plus "&key=YOUR_SIGN_KEY", MD5 in upper-case hex.
 */
public final class SignUtils {

    private SignUtils() {
    }

    /** The "key=value" pairs sorted by key and joined with "&"; file values are left out. */
    public static String joinParams(Map<String, Object> params) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() instanceof File) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return joined.toString();
    }
}
