// Stand-in for ip-api.com's IP geolocation service (GET /json/{ip}?fields=...&lang=...): a loopback HTTP server
// that answers from a small table of addresses; unknown public addresses get a fixed location, private ones "fail".
package com.dalvafen.stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IpApiServer {

    private final Map<String, String[]> locations = new HashMap<>();
    private HttpServer server;
    private int requests;

    public IpApiServer() {
        locations.put("8.8.8.8", new String[]{"United States", "US", "California", "Mountain View", "America/Los_Angeles"});
    }

    /** Adds an address: country, country code, region, city, time zone. */
    public synchronized void put(String ip, String... location) {
        locations.put(ip, location);
    }

    public synchronized int requests() {
        return requests;
    }

    /** Starts on a free loopback port and points the app at it (system property ipapi.url). */
    public synchronized String startAndConfigure() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json/", this::handle);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("ipapi.url", url);
        return url;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        // Query parameters are ignored, so every key comes back whatever fields names, unlike
        // ip-api.com, which returns only the named fields.
        String ip = ex.getRequestURI().getPath().substring("/json/".length());
        Map<String, Object> body = new LinkedHashMap<>();
        synchronized (this) {
            requests++;
            String[] l = locations.get(ip);
            if (l == null && !ip.startsWith("10.") && !ip.startsWith("192.168.") && !ip.startsWith("127.")) {
                l = new String[]{"Germany", "DE", "Berlin", "Berlin", "Europe/Berlin"};
            }
            if (l == null) {
                body.put("status", "fail");
                body.put("message", "private range");
            } else {
                body.put("status", "success");
                body.put("country", l[0]);
                body.put("countryCode", l[1]);
                body.put("regionName", l[2]);
                body.put("city", l[3]);
                body.put("timezone", l[4]);
                body.put("isp", "Loopback ISP");
                body.put("lat", 0.0);
                body.put("lon", 0.0);
            }
            body.put("query", ip);
        }
        System.out.println("[IpApiServer] /json/" + ip + " -> " + body.get("status"));
        byte[] out = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // These headers are fixed and no request is refused, while ip-api.com counts X-Rl down and
        // answers 429 when it runs out.
        ex.getResponseHeaders().set("X-Rl", "44");
        ex.getResponseHeaders().set("X-Ttl", "60");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
