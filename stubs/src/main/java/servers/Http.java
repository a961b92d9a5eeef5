/*
 * Shared by the replacement servers in this package: binding to 127.0.0.1, the base URL, class-path
 * data files and the `{"data": ...}` JSON answers (errors as the app's ErrorInfo).
 */
package servers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

final class Http {
    static final Gson GSON = new Gson();

    private Http() {
    }

    static HttpServer serve(int port, HttpHandler handler) throws IOException {
        // Binds the loopback address only, so unlike the public servers it replaces, it answers
        // just this machine; a backlog of 0 leaves the queue length to the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bytes of a data file under servers/ on the class path, or null. */
    static byte[] resource(String path) throws IOException {
        try (InputStream in = Http.class.getResourceAsStream("/servers/" + path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void data(HttpExchange exchange, int status, JsonElement data) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", data);
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(wrapper).getBytes(StandardCharsets.UTF_8));
    }

    static void error(HttpExchange exchange, int status, String errorText, String helpText) throws IOException {
        JsonObject info = new JsonObject();
        info.addProperty("errorText", errorText);
        info.addProperty("helpText", helpText);
        data(exchange, status, info);
    }
}
