// Stand-in support: the small localhost HTTP server (JDK com.sun.net.httpserver) that each outside-service
// stand-in in this package runs on.
package com.prilavia.docchat.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilavia.trace.Tracer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class StandInServer implements AutoCloseable {
    protected static final ObjectMapper MAPPER = new ObjectMapper();

    @FunctionalInterface
    interface Route {
        void handle(HttpExchange exchange) throws Exception;
    }

    protected final Tracer _tracer;
    private final HttpServer _server;
    private final ExecutorService _executor;

    /**
     * Binds the loopback address only; port 0 takes a free port.
     */
    StandInServer(String name, int port) throws IOException {
        _tracer = Tracer.get("docchat.stubs." + name);
        _server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Streaming answers hold their thread, so each exchange gets its own.
        _executor = Executors.newCachedThreadPool();
        _server.setExecutor(_executor);
    }

    protected void route(String path, Route route) {
        _server.createContext(path, exchange -> {
            try {
                route.handle(exchange);
            } catch (Exception e) {
                _tracer.log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " failed: " + e, Tracer.Level.WARNING);
                try {
                    sendJson(exchange, 500, MAPPER.createObjectNode().put("error", String.valueOf(e.getMessage())).toString());
                } catch (IOException | IllegalStateException ignored) {
                    // The answer had already begun.
                }
            } finally {
                exchange.close();
            }
        });
    }

    protected void start() {
        _server.start();
        _tracer.log("listening on " + baseUrl(), Tracer.Level.INFO);
    }

    public int port() {
        return _server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    @Override
    public void close() {
        _server.stop(0);
        _executor.shutdownNow();
    }

    protected static String readBody(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    protected static Map<String, String> queryParams(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    protected static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Starts a Server-Sent Events answer; the caller writes events with {@link #sendEvent}.
     */
    protected static OutputStream startEvents(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        return exchange.getResponseBody();
    }

    protected static void sendEvent(OutputStream out, String event, String data) throws IOException {
        out.write(("event: " + event + "\ndata: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
