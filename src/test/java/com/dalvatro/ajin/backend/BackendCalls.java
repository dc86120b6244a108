package com.dalvatro.ajin.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Accounts;
import backend.Backend;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Base of the backend part tests: a backend per test and signed form posts to it, as the app sends them. */
public abstract class BackendCalls {

    protected Backend backend;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<Accounts.User, String> tokens = new LinkedHashMap<>();

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected Accounts.User user(String phone) {
        Accounts accounts = backend.part(Accounts.class);
        Accounts.User user = accounts.register(phone, "123456");
        tokens.put(user, accounts.login(user).login_token);
        return user;
    }

    /** Posts the fields (name, value, ...) as the user; answers the envelope. */
    protected JsonObject post(Accounts.User user, String path, Object... fields) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put((String) fields[i], String.valueOf(fields[i + 1]));
        }
        params.put("sign", Backend.sign(params));
        RequestBody body;
        if (params.containsKey("file")) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = new File(params.remove("file"));
            params.put("sign", Backend.sign(params));
            params.forEach(multipart::addFormDataPart);
            multipart.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.get("image/png"), file));
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            body = form.build();
        }
        Request.Builder request = new Request.Builder().url(backend.url() + path).post(body);
        if (user != null) {
            request.header("token", tokens.get(user));
        }
        try (Response response = client.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Posts and asserts success; answers the data. */
    protected JsonElement ok(Accounts.User user, String path, Object... fields) throws IOException {
        JsonObject answer = post(user, path, fields);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** Posts and asserts a refusal; answers its message. */
    protected String refused(Accounts.User user, String path, Object... fields) throws IOException {
        JsonObject answer = post(user, path, fields);
        assertEquals(answer.toString(), 400, answer.get("code").getAsInt());
        return answer.get("msg").getAsString();
    }

    /** Form fields of a route from one city point to another (start and end), for trips and parcels. */
    protected static Object[] route(String city, String endCity, String time) {
        return new Object[]{"start_province", "贵州省", "start_city", city, "start_towns", "南明区",
                "start_business_area", "花果园", "start_address", "花果园M区", "start_latitude", "26.5700",
                "start_longitude", "106.7000", "end_province", "贵州省", "end_city", endCity, "end_towns", "观山湖区",
                "end_business_area", "金阳", "end_address", "金阳客车站", "end_latitude", "26.6400",
                "end_longitude", "106.6300", "earliest_time", time};
    }

    protected static Object[] join(Object[]... parts) {
        int length = 0;
        for (Object[] part : parts) {
            length += part.length;
        }
        Object[] all = new Object[length];
        int at = 0;
        for (Object[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }
}
