/*
 * Plain stand-in for the app's config server, which is not rebuilt here. It answers the form POSTs
 * api/queryConfigByKey (key) and api/getPolicy (umengid) with the JSON that a data file
 * (config.json beside this file) gives for that key, on 127.0.0.1 at the port of the app's
 * base_url setting. It runs in the JVM of the start example and the tests, not on a device.
 */
package configserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ConfigServer {

    public static final String DATA_FILE = "stubs/configserver/config.json";

    private final HttpServer server;
    private final JsonObject data;
    private final AtomicInteger requests = new AtomicInteger();

    /** Serves data (the JSON of the data file) at the port that baseUrl names. */
    public ConfigServer(String baseUrl, String data) throws IOException {
        this.data = JsonParser.parseString(data).getAsJsonObject();
        int port = URI.create(baseUrl).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> answer(exchange, "queryConfigByKey", "key"));
        server.createContext("/api/getPolicy", exchange -> answer(exchange, "getPolicy", "umengid"));
    }

    public static String readDataFile() throws IOException {
        return new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests the server has been sent. */
    public int requests() {
        return requests.get();
    }

    private void answer(HttpExchange exchange, String api, String keyName) throws IOException {
        requests.incrementAndGet();
        String key = form(exchange).get(keyName);
        JsonObject answers = data.getAsJsonObject(api);
        int status = 200;
        String body;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "{\"code\":405,\"msg\":\"POST only\"}";
        } else if (answers != null && key != null && answers.has(key)) {
            body = answers.get(key).toString();
        } else {
            body = "{\"code\":404,\"msg\":\"no " + api + " for this key\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        byte[] body = readAll(exchange);
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
