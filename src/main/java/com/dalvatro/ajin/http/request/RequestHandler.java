package com.dalvatro.ajin.http.request;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.dalvatro.ajin.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.api.model.ApiResponse;

import d.l.d.j.c_2;
import d.l.d.j.e_2;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses replies into the callback's type and turns failures into errors with a message to show: a network
 * failure gives the network-error text, an envelope whose code is not 200 gives the server's msg.
 * Requests carry a sign; how the server checks it is in {@link com.dalvatro.ajin.other.SignUtils}.
 */
public final class RequestHandler implements e_2 {

    public final Application application;
    /** Parses replies; a Void data (ApiResponse<Void>) is skipped whatever the server sends there. */
    public final Gson gson = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    }).create();

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object a(LifecycleOwner owner, c_2 api, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new ResultException(application.getString(R.string.status_layout_error_request)
                    + " (" + response.code() + ")", null);
        }
        String body = response.body() != null ? response.body().string() : "";
        if (type == String.class) {
            return body;
        }
        Object result;
        try {
            result = gson.fromJson(body, type);
        } catch (JsonParseException e) {
            throw new ResultException(application.getString(R.string.status_layout_error_request), e);
        }
        if (result instanceof ApiResponse && ((ApiResponse<?>) result).getCode() != 200) {
            throw new ResultException(((ApiResponse<?>) result).getMessage(), null);
        }
        return result;
    }

    @Override
    public Exception a(LifecycleOwner owner, c_2 api, Exception e) {
        if (e instanceof IOException) {
            return new ResultException(application.getString(R.string.common_network_error), e);
        }
        return e;
    }

    /** A failed request, with the message to show. */
    public static final class ResultException extends Exception {

        public ResultException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
