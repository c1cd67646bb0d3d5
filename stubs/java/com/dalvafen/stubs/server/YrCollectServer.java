// Stand-in for the user-behaviour collection server of the com.ja.yr module (register an install, labels,
// event upload): a loopback HTTP server keeping what it was sent in memory.
package com.dalvafen.stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YrCollectServer {

    private final Gson gson = new Gson();
    private final Map<String, String> users = new LinkedHashMap<>();   // appBundle -> userId
    private final List<Map<?, ?>> reports = new ArrayList<>();
    private HttpServer server;

    /** Starts on a free loopback port and points the app at it (system property yr.server). */
    public synchronized String startAndConfigure() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/collection/", this::handle);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("yr.server", url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Uploads received so far, each {userId, events}. */
    public synchronized List<Map<?, ?>> reports() {
        return new ArrayList<>(reports);
    }

    private void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        try (InputStream is = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) in.write(buf, 0, n);
        }
        Map<?, ?> req = gson.fromJson(in.toString("UTF-8"), Map.class);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("code", 0);
        synchronized (this) {
            switch (ex.getRequestURI().getPath()) {
                case "/collection/register": {
                    String bundle = String.valueOf(req.get("appBundle"));
                    String userId = users.computeIfAbsent(bundle, b -> "yr-" + (users.size() + 1));
                    res.put("userId", userId);
                    res.put("appBundle", bundle);
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("userId", userId);
                    res.put("userInfo", info);
                    break;
                }
                case "/collection/label": {
                    Map<String, Object> labels = new LinkedHashMap<>();
                    labels.put("activeLevel", users.containsValue(String.valueOf(req.get("userId"))) ? "normal" : "unknown");
                    res.put("labels", labels);
                    break;
                }
                case "/collection/report":
                    reports.add(req);
                    break;
                default:
                    res.put("code", 404);
                    res.put("msg", "no such path");
            }
        }
        byte[] out = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
