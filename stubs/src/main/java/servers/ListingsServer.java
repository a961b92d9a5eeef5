/*
 * Stands in for the watch-face catalogue server (http://listings.example/) that GetFeaturesTask,
 * GetWfListTask and the image loader ask. It serves the files under servers/listings/ on the class
 * path: JSON files wrapped as {"data": ...}, with each relative "imageUrl" made absolute against the
 * request's own URL, and PNG images as they are. Any other path answers 404 with an ErrorInfo body.
 * It keeps the path and User-Agent of each request it was sent.
 */
package servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListingsServer {
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private ListingsServer(int port) throws IOException {
        server = Http.serve(port, this::handle);
    }

    public static ListingsServer start(int port) throws IOException {
        return new ListingsServer(port);
    }

    /** The replacement for http://listings.example/ : http://127.0.0.1:port/ */
    public String url() {
        return Http.url(server);
    }

    /** "path User-Agent" of each request so far, in order. */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8082).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
        byte[] file = Http.resource("listings" + path);
        if (file != null && path.endsWith(".json")) {
            URI self = URI.create("http://" + exchange.getRequestHeaders().getFirst("Host") + path);
            JsonElement data = JsonParser.parseString(new String(file, StandardCharsets.UTF_8));
            resolveImageUrls(data, self);
            Http.data(exchange, 200, data);
        } else if (file != null && path.endsWith(".png")) {
            Http.send(exchange, 200, "image/png", file);
        } else {
            Http.error(exchange, 404, "Not found", "There is nothing at " + path + " on this server.");
        }
    }

    private static void resolveImageUrls(JsonElement json, URI base) {
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(e -> resolveImageUrls(e, base));
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getKey().equals("imageUrl") && e.getValue().isJsonPrimitive()) {
                    e.setValue(new JsonPrimitive(base.resolve(e.getValue().getAsString()).toString()));
                } else {
                    resolveImageUrls(e.getValue(), base);
                }
            }
        }
    }
}
