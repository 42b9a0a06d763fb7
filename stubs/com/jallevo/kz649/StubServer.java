// Stand-in for the app's server (https://kz-649.example), which can't be had here: it serves the
// app's protocol on 127.0.0.1 from a data file (stubs/server-data.json) and the draws a caller adds,
// and records the push tokens that the app registers.
package com.jallevo.kz649;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StubServer {
    private final TreeMap<Integer, JSONObject> draws = new TreeMap<>();
    private final JSONObject affiliates;
    final List<String> tokens = new ArrayList<>();
    private final HttpServer server;

    public StubServer(String dataFile) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        JSONArray given = data.getJSONArray("draws");
        for (int i = 0; i < given.length(); i++) addDraw(given.getJSONObject(i));
        affiliates = data.getJSONObject("affiliates");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void addDraw(JSONObject draw) {
        draws.put(draw.optInt("drawID"), draw);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null) for (String pair : rawQuery.split("&")) query.put(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
        String body = null;
        switch (exchange.getRequestURI().getPath()) {
            case "/draws":
                JSONArray newer = new JSONArray();
                for (JSONObject draw : draws.tailMap(Integer.parseInt(query.getOrDefault("from", "0")), false).values()) newer.put(draw);
                body = newer.toString();
                break;
            case "/affiliates":
                body = affiliates.has(query.get("app")) ? affiliates.optJSONArray(query.get("app")).toString() : "[]";
                break;
            case "/register":
                if (query.containsKey("token")) tokens.add(query.get("token"));
                body = "ok";
                break;
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
