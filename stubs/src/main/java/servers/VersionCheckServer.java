/*
 * Replacement for the version-check server that VersionCheckTask asks
 * (https://www.appvendor.example/apps-stuff/version_check.json). It answers
 * {"<package>": {"v": <latest versionCode>, "fu": <force update>}, ...} computed from the releases
 * listed in servers/versioncheck/releases.json beside it: "v" is the highest versionCode of the
 * package's releases, "fu" whether that release forces older installs to update.
 * Run alone: java servers.VersionCheckServer [port]   (prints the URL the app should use)
 */
package servers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class VersionCheckServer {
    static final String PATH = "/apps-stuff/version_check.json";

    private final HttpServer server;

    private VersionCheckServer(int port) throws IOException {
        server = Http.serve(port, this::handle);
    }

    /** Binds 127.0.0.1; port 0 takes a free one. */
    public static VersionCheckServer start(int port) throws IOException {
        return new VersionCheckServer(port);
    }

    /** The URL to give the app as system property versioncheck.url. */
    public String url() {
        return Http.url(server) + PATH.substring(1);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8083).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            Http.send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        JsonObject releases = JsonParser.parseString(
                new String(Http.resource("versioncheck/releases.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> app : releases.entrySet()) {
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
        Http.send(exchange, 200, "application/json", Http.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
