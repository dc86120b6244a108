package d.l.d;

import d.l.d.j.e_2;
import d.l.d.j.f_2;
import d.l.d.j.i_2;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

/**
 * Stand-in for EasyHttp's EasyConfig (obfuscated as d.l.d.b_2): the client, server, handler, retry count,
 * global parameters and interceptor every request uses. Built with {@link #b(OkHttpClient)}, put in use by
 * {@link #k()}.
 */
public final class b_2 {

    private static volatile b_2 installed;

    private final OkHttpClient client;
    private boolean log;
    private i_2 server;
    private e_2 handler;
    private int retry;
    private f_2 interceptor;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    private b_2(OkHttpClient client) {
        this.client = client;
    }

    /** A new config over {@code client}. */
    public static b_2 b(OkHttpClient client) {
        return new b_2(client);
    }

    /** The config put in use by {@link #k()}. */
    public static b_2 m() {
        if (installed == null) {
            throw new IllegalStateException("the http config is not installed");
        }
        return installed;
    }

    /** Logs each request and response when {@code log} is true. */
    public b_2 a(boolean log) {
        this.log = log;
        return this;
    }

    /** The server requests go to, unless a request names its own. */
    public b_2 a(i_2 server) {
        this.server = server;
        return this;
    }

    /** The handler that parses responses and maps failures. */
    public b_2 a(e_2 handler) {
        this.handler = handler;
        return this;
    }

    /** How often a request that failed to reach the server is tried again. */
    public b_2 a(int retry) {
        this.retry = retry;
        return this;
    }

    /** Sets a parameter sent with every request (a null value sends none). */
    public b_2 b(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** The interceptor every request passes before it is sent. */
    public b_2 a(f_2 interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Puts this config in use. */
    public void k() {
        installed = this;
    }

    /** The OkHttp client. */
    public OkHttpClient a() {
        return client;
    }

    /** Whether requests are logged. */
    public boolean log() {
        return log;
    }

    /** The global server. */
    public i_2 server() {
        return server;
    }

    /** The response handler. */
    public e_2 handler() {
        return handler;
    }

    /** The retry count. */
    public int retry() {
        return retry;
    }

    /** The interceptor, or null. */
    public f_2 interceptor() {
        return interceptor;
    }

    /** The global parameters. */
    public LinkedHashMap<String, String> params() {
        return params;
    }
}
