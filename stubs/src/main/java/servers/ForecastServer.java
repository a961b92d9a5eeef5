/*
 * Stands in for the weather proxy that WeatherApi asks (https://forecast-service.example/):
 * GET /?lat=..&lon=..&pname=..&provider=.. signed with header X-Sign = md5 hex of the decoded query.
 * The answer is computed: sunrise and sunset from a standard sunrise equation (`unix`, and `local` as
 * the wall-clock time of the place's time zone, found with timeshape), conditions and temperatures
 * from the climate table servers/forecast/climate.csv by latitude band and month.
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.iakovlev.timeshape.TimeZoneEngine;

import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ForecastServer {
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yy-MM-dd HH:mm");
    private static final List<String> SKIES = List.of("clear_sky", "few_clouds", "scattered_clouds", "broken_clouds",
            "shower_rain", "rain", "thunderstorm", "snow", "mist");
    // by sky, in the order above: sea-level pressure (hPa) and visibility (km)
    private static final int[] PRESSURE = {1022, 1018, 1015, 1012, 1008, 1004, 1000, 1008, 1016};
    private static final float[] VISIBILITY = {16, 16, 14, 12, 8, 6, 5, 2, 1};

    private final HttpServer server;
    private final List<String[]> climate = new ArrayList<>();
    /**
     * Finds each place's time zone. It takes seconds to build, so it is built once, as the server
     * starts: built in the first request, it made the app's request time out.
     */
    private final TimeZoneEngine zones = TimeZoneEngine.initialize();

    private ForecastServer(int port) throws IOException {
        for (String line : new String(Http.resource("forecast/climate.csv"), StandardCharsets.UTF_8).split("\n")) {
            if (!line.isEmpty() && Character.isDigit(line.charAt(0))) {
                climate.add(line.split(","));
            }
        }
        server = Http.serve(port, this::handle);
    }

    public static ForecastServer start(int port) throws IOException {
        return new ForecastServer(port);
    }

    /** The base the app puts its query after: http://127.0.0.1:port/ */
    public String url() {
        return Http.url(server);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8081).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String query = uri.getQuery() == null ? "" : uri.getQuery();
        if (!md5(query).equals(exchange.getRequestHeaders().getFirst("X-Sign"))) {
            Http.error(exchange, 403, "Bad signature", "Send X-Sign: the lower-case hex MD5 of the query string.");
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(params.get("lat"));
            lon = Double.parseDouble(params.get("lon"));
        } catch (NullPointerException | NumberFormatException e) {
            lat = Double.NaN;
            lon = Double.NaN;
        }
        if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            Http.error(exchange, 400, "Bad position", "Give lat (-90..90) and lon (-180..180) in degrees.");
            return;
        }
        Http.data(exchange, 200, forecast(lat, lon, Instant.now()));
    }

    private JsonObject forecast(double lat, double lon, Instant now) {
        ZoneId zone = zones.query(lat, lon).orElse(ZoneOffset.UTC);
        // the place's solar day
        LocalDate today = LocalDate.ofInstant(now.plusSeconds(Math.round(lon * 240)), ZoneOffset.UTC);
        long sunrise = sunTime(lat, lon, today, -1);
        long sunset = sunTime(lat, lon, today, 1);
        long seed = (long) Math.floor(lat) * 31 + (long) Math.floor(lon) * 17;
        JsonArray days = new JsonArray();
        for (int i = 0; i < 4; i++) {
            days.add(day(lat, today.plusDays(i), seed));
        }
        JsonObject first = days.get(0).getAsJsonObject();
        String sky = first.get("code").getAsString().replace("_day", "");
        String[] row = climate(lat, today.getMonthValue());
        float low = first.get("low").getAsFloat();
        float high = first.get("high").getAsFloat();
        // coldest at 03:00 and warmest at 15:00 solar time
        double hour = (now.getEpochSecond() / 3600.0 + lon / 15) % 24;
        double temp = low + (high - low) * (1 - Math.cos(2 * Math.PI * (hour - 3) / 24)) / 2;
        long nowSec = now.getEpochSecond();

        JsonObject data = new JsonObject();
        JsonObject condition = new JsonObject();
        condition.addProperty("temp", Math.round(temp * 10) / 10f);
        condition.addProperty("code", sky + (nowSec >= sunrise && nowSec < sunset ? "_day" : "_night"));
        data.add("condition", condition);
        JsonObject atmosphere = new JsonObject();
        atmosphere.addProperty("visibility", VISIBILITY[SKIES.indexOf(sky)]);
        atmosphere.addProperty("pressure", PRESSURE[SKIES.indexOf(sky)]);
        atmosphere.addProperty("humidity", Integer.parseInt(row[4]) / 100f);
        data.add("atmosphere", atmosphere);
        JsonObject wind = new JsonObject();
        wind.addProperty("speed", Integer.parseInt(row[5]));
        wind.addProperty("direction", Math.floorMod(seed * 47 + today.toEpochDay() * 83, 360));
        data.add("wind", wind);
        JsonObject place = new JsonObject();
        place.addProperty("lat", (float) lat);
        place.addProperty("lon", (float) lon);
        place.addProperty("name", String.format(Locale.ENGLISH, "%.2f%s %.2f%s",
                Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lon), lon < 0 ? "W" : "E"));
        place.addProperty("timezone", zone.getId());
        data.add("place", place);
        data.add("forecast", days);
        data.add("sunrise", sunTime(sunrise, zone));
        data.add("sunset", sunTime(sunset, zone));
        return data;
    }

    /** One day of the forecast: the climate row's temperatures, shifted a little, and one of its skies. */
    private JsonObject day(double lat, LocalDate date, long seed) {
        String[] row = climate(lat, date.getMonthValue());
        String[] skies = row[6].split(" ");
        long k = date.toEpochDay() + seed;
        int shift = (int) Math.floorMod(k * 7, 5) - 2;
        JsonObject day = new JsonObject();
        day.addProperty("_rawDate", date.toEpochDay() * 86400);
        day.addProperty("date", date.toString());
        day.addProperty("code", skies[(int) Math.floorMod(k, skies.length)] + "_day");
        day.addProperty("low", Integer.parseInt(row[2]) + shift);
        day.addProperty("high", Integer.parseInt(row[3]) + shift);
        return day;
    }

    /** The climate row for the latitude's band and the month, six months on in the south. */
    private String[] climate(double lat, int month) {
        int m = lat < 0 ? (month + 5) % 12 + 1 : month;
        String[] found = null;
        for (String[] r : climate) {
            if (Integer.parseInt(r[1]) == m && Integer.parseInt(r[0]) <= Math.abs(lat)
                    && (found == null || Integer.parseInt(r[0]) > Integer.parseInt(found[0]))) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Sunrise (side -1) or sunset (side 1) in unix seconds, by the standard sunrise equation. In polar
     * night both fall at solar noon; under the midnight sun they lie 12 hours either side of it.
     */
    private static long sunTime(double lat, double lon, LocalDate date, int side) {
        double n = date.toEpochDay() - 10957 - lon / 360; // days since J2000 at the place's noon
        double m = Math.toRadians((357.5291 + 0.98560028 * n) % 360);
        double c = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360);
        double transit = 2451545.0 + n + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double sinDecl = Math.sin(lambda) * Math.sin(Math.toRadians(23.44));
        double cosDecl = Math.cos(Math.asin(sinDecl));
        double phi = Math.toRadians(lat);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * sinDecl) / (Math.cos(phi) * cosDecl);
        double w = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosW))));
        return Math.round((transit + side * w / 360 - 2440587.5) * 86400);
    }

    private static JsonObject sunTime(long unix, ZoneId zone) {
        JsonObject time = new JsonObject();
        time.addProperty("unix", unix);
        time.addProperty("local", LOCAL.withZone(zone).format(Instant.ofEpochSecond(unix)));
        return time;
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
