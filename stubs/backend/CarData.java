package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the third-party car-data host that the brand / series picker asks (its two request
 * classes name absolute URLs on it): a local HTTP server answering ashx/AjaxIndexCarFind.ashx from
 * car_brands.json. type=11 answers the brand index, {"data":{"list":[brand, ...]}}; type=3 with
 * value=brand id answers that brand's makers and their series,
 * {"returncode":0,"message":"","result":{"factoryitems":[...]}}. The app reaches it when the HTTP
 * layer's host redirect (system property ajin.host.redirect) names {@link #url()}. One server per
 * JVM, started on first use; its data never changes.
 */
public final class CarData {

    private static CarData instance;

    private final HttpServer server;
    private final JsonArray brands;
    private final Gson gson = new Gson();

    private CarData() throws IOException {
        try (Reader reader = new InputStreamReader(CarData.class.getResourceAsStream("car_brands.json"), StandardCharsets.UTF_8)) {
            brands = JsonParser.parseReader(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ashx/AjaxIndexCarFind.ashx", this::serve);
    }

    /** The host's base URL (with a trailing slash), starting it on first use. */
    public static synchronized String url() {
        if (instance == null) {
            try {
                instance = new CarData();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Started from a daemon thread: the server's dispatcher thread inherits that, so it
            // does not keep the JVM alive after the tests or the start.
            Thread starter = new Thread(instance.server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return "http://127.0.0.1:" + instance.server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        Map<String, String> query = new LinkedHashMap<>();
        if (exchange.getRequestURI().getRawQuery() != null) {
            Backend.parseForm(exchange.getRequestURI().getRawQuery(), query);
        }
        Object answer;
        if ("11".equals(query.get("type"))) {
            JsonArray list = new JsonArray();
            for (JsonElement brand : brands) {
                JsonObject entry = brand.getAsJsonObject().deepCopy();
                entry.remove("factoryitems");
                list.add(entry);
            }
            answer = Backend.map("data", Backend.map("list", list));
        } else if ("3".equals(query.get("type"))) {
            JsonArray factories = new JsonArray();
            for (JsonElement brand : brands) {
                if (String.valueOf(brand.getAsJsonObject().get("id").getAsInt()).equals(query.get("value"))) {
                    factories = brand.getAsJsonObject().getAsJsonArray("factoryitems");
                }
            }
            answer = Backend.map("returncode", 0, "message", "", "result", Backend.map("factoryitems", factories));
        } else {
            answer = Backend.map("returncode", 1, "message", "unknown type", "result", null);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
