/*
 * Replacement for the version-check server that VersionCheckTask asks
 * (https://www.appvendor.example/apps-stuff/version_check.json). It answers
 * {"<package>": {"v": <latest versionCode>, "fu": <force update>}, ...} computed from the releases
 * listed in servers/versioncheck/releases.json beside it: "v" is the highest versionCode of the
 * package's releases, "fu" whether that release forces older installs to update.
 * Run alone: java servers.VersionCheckServer [port]   (prints the URL the app should use)
 */
package servers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class VersionCheckServer {
    static final String PATH = "/apps-stuff/version_check.json";
    private static final String RELEASES = "versioncheck/releases.json";

    private final HttpServer server;

    private VersionCheckServer(HttpServer server) {
        this.server = server;
    }

    /** Binds 127.0.0.1; port 0 takes a free one. */
    public static VersionCheckServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean known = PATH.equals(exchange.getRequestURI().getPath())
                        && "GET".equals(exchange.getRequestMethod());
                byte[] body = (known ? answer() : "{}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(known ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return new VersionCheckServer(server);
    }

    /** The URL to give the app as system property versioncheck.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    static String answer() throws IOException {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> app : readReleases().entrySet()) {
            JsonObject latest = null;
            for (JsonElement release : app.getValue().getAsJsonArray()) {
                JsonObject r = release.getAsJsonObject();
                if (latest == null
                        || r.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
                    latest = r;
                }
            }
            if (latest != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("v", latest.get("versionCode").getAsInt());
                entry.addProperty("fu", latest.get("forceUpdate").getAsBoolean());
                answer.add(app.getKey(), entry);
            }
        }
        return new Gson().toJson(answer);
    }

    private static JsonObject readReleases() throws IOException {
        try (InputStream in = VersionCheckServer.class.getResourceAsStream(RELEASES)) {
            if (in == null) {
                throw new IOException(RELEASES + " not found beside " + VersionCheckServer.class);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        VersionCheckServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
