/*
 * Fetches g_2 models over HTTP with one shared OkHttpClient. The Factory keeps the client, and
 * each build call hands it to a new loader. load runs the request synchronously on the calling
 * thread and returns the response body as a stream.
 */
package com.dalvatro.ajin.http.glide;

import d.f.a.s.q.ModelLoader;
import d.f.a.s.q.ModelLoaderFactory;
import d.f.a.s.q.g_2;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *    desc   : Glide 使用 OkHttp 加载网络图片
 */
public final class OkHttpLoader implements ModelLoader<g_2, InputStream> {

    private final OkHttpClient client;

    private OkHttpLoader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * The caller reads and closes the stream, which closes the response.
     */
    @Override
    public InputStream load(g_2 url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url.toString()).build()).execute();
        // A status outside 200–299 closes the response before throwing; for example, a 404 turns
        // into an IOException reading HTTP 404.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response.body().byteStream();
    }

    public static final class Factory implements ModelLoaderFactory<g_2, InputStream> {

        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<g_2, InputStream> build() {
            return new OkHttpLoader(client);
        }
    }
}
