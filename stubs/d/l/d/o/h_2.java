package d.l.d.o;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.annotations.SerializedName;

import d.l.d.b_2;
import d.l.d.j.c_2;
import d.l.d.j.i_2;
import d.l.d.m.a_2;
import d.l.d.m.e_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for EasyHttp's PostRequest (obfuscated as d.l.d.o.h_2): POSTs the api object's fields as a form
 * (multipart when one is a file) to the server's base URL plus the api path, through OkHttp, with the global
 * parameters and the interceptor of the installed config ({@link b_2#m()}). The response is parsed by the
 * config's handler on OkHttp's thread; the listener hears on the main thread, and nothing once the owner (when
 * it is a LifecycleOwner) is destroyed. A request naming its own host goes to the base URL of the
 * {@link #HOST_REDIRECT_PROPERTY} setting instead, when that is set.
 */
public class h_2 {

    /**
     * Setting (system property) naming a base URL that takes the place of the host of a request
     * naming its own absolute URL (the car-data requests), e.g. a local stand-in of that host.
     */
    public static final String HOST_REDIRECT_PROPERTY = "ajin.host.redirect";

    /** The owner's lifecycle, or null when the owner has none. */
    private final LifecycleOwner owner;
    private final Handler main = new Handler(Looper.getMainLooper());
    private c_2 api;

    public h_2(Object owner) {
        this.owner = owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null;
    }

    /** Sets the api to request: its path and, in its fields, its parameters. */
    public h_2 a(c_2 api) {
        this.api = api;
        return this;
    }

    /** Sends the request; {@code listener} hears its start, its result or failure, and its end. */
    public void a(e_2 listener) {
        b_2 config = b_2.m();
        Type type = resultType(listener);
        Call call;
        try {
            i_2 server = api instanceof i_2 ? (i_2) api : config.server();
            String url = server.b() + server.a() + api.c();
            String redirect = System.getProperty(HOST_REDIRECT_PROPERTY);
            if (redirect != null && api instanceof i_2) {
                url = url.replaceFirst("^https?://[^/]+/+", redirect);
            }
            d.l.d.n.e_2 params = new d.l.d.n.e_2();
            d.l.d.n.c_2 headers = new d.l.d.n.c_2();
            putFields(params);
            for (Map.Entry<String, String> entry : config.params().entrySet()) {
                if (!params.b().containsKey(entry.getKey())) {
                    params.a(entry.getKey(), entry.getValue());
                }
            }
            if (config.interceptor() != null) {
                config.interceptor().a(url, api.c(), params, headers);
            }
            Request.Builder request = new Request.Builder().url(url).post(body(params));
            for (Map.Entry<String, String> entry : headers.b().entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
            if (config.log()) {
                Log.d("EasyHttp", "POST " + url + " " + params.b());
            }
            call = config.a().newCall(request.build());
        } catch (Exception e) {
            deliver(() -> {
                listener.a(config.handler().a(owner, api, e));
            });
            return;
        }
        deliver(() -> listener.a(call));
        send(config, call, config.retry(), listener, type);
    }

    private void send(b_2 config, Call call, int retries, e_2 listener, Type type) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                if (retries > 0 && !failed.isCanceled()) {
                    send(config, failed.clone(), retries - 1, listener, type);
                    return;
                }
                fail(config, call, listener, e);
            }

            @Override
            public void onResponse(Call done, Response response) {
                Object result;
                try (Response closing = response) {
                    if (config.log()) {
                        Log.d("EasyHttp", response.code() + " " + done.request().url());
                    }
                    result = config.handler().a(owner, api, closing, type);
                } catch (Exception e) {
                    fail(config, call, listener, e);
                    return;
                }
                deliver(() -> {
                    listener.a(result);
                    listener.b(call);
                });
            }
        });
    }

    private void fail(b_2 config, Call call, e_2 listener, Exception e) {
        Exception error = config.handler().a(owner, api, e);
        deliver(() -> {
            listener.a(error);
            listener.b(call);
        });
    }

    /** Runs {@code action} on the main thread unless the owner is destroyed by then. */
    private void deliver(Runnable action) {
        main.post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                action.run();
            }
        });
    }

    /** The api's instance fields, by their Gson name, except those marked {@link d.l.d.g.b_2}, transient or null; a subclass's field wins. */
    private void putFields(d.l.d.n.e_2 params) throws IllegalAccessException {
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(d.l.d.g.b_2.class)) {
                    continue;
                }
                field.setAccessible(true);
                SerializedName name = field.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : field.getName();
                if (!params.b().containsKey(key)) {
                    params.a(key, field.get(api));
                }
            }
        }
    }

    private static RequestBody body(d.l.d.n.e_2 params) {
        if (params.c()) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.b().entrySet()) {
                for (Object value : values(entry.getValue())) {
                    if (value instanceof File) {
                        File file = (File) value;
                        String mime = URLConnection.guessContentTypeFromName(file.getName());
                        body.addFormDataPart(entry.getKey(), file.getName(),
                                RequestBody.create(MediaType.parse(mime != null ? mime : "application/octet-stream"), file));
                    } else {
                        body.addFormDataPart(entry.getKey(), String.valueOf(value));
                    }
                }
            }
            return body.build();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.b().entrySet()) {
            for (Object value : values(entry.getValue())) {
                body.add(entry.getKey(), String.valueOf(value));
            }
        }
        return body.build();
    }

    /** A list parameter is sent as one part per item. */
    private static Iterable<?> values(Object value) {
        return value instanceof Iterable ? (Iterable<?>) value : java.util.Collections.singletonList(value);
    }

    /** The type argument the listener's class gives to {@link a_2}, i.e. the type its result is parsed into. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && a_2.class.isAssignableFrom((Class<?>) ((ParameterizedType) superType).getRawType())) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
        }
        return Object.class;
    }
}
