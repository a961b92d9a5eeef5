/*
 * Runs WearUpdaterService and PhoneBatteryUpdaterService inside Robolectric and checks what they
 * put on the data layer at /location, /weather and /phoneBattery. A default CookieHandler
 * installed for the class records every request that carries X-Sign, so tests can count forecast
 * calls and replay one. Before each test, setUp posts a sticky battery broadcast of 45 of 100.
 * Weather tests start the service and wait until it stops itself. They then compare /location with
 * the coordinates given, and /weather with a fresh answer from the server to the recorded request.
 */
package com.quavonex.microwearapps;

import static com.quavonex.microwearapps.TestSetup.await;
import static com.quavonex.microwearapps.TestSetup.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.MoonPhaseCalculator;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;
import com.quavonex.microwearapps.threedimensions.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import servers.ForecastServer;

/**
 * WearUpdaterService against the forecast server, and PhoneBatteryUpdaterService; the data layer
 * is a fresh folder per test, and the geocoder names each place after its coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdatersTest.CoordinatesGeocoder.class)
public class UpdatersTest {
    @ClassRule
    public static final TestSetup SETUP = new TestSetup();
    /**
     * setUp points wearable.data.dir at this folder, replacing the one TestSetup set for the whole
     * class, so every test begins with an empty data layer.
     */
    @Rule
    public final TemporaryFolder dataDir = new TemporaryFolder();

    private static ForecastServer server;
    /** The forecast requests the app sent: URI and X-Sign. */
    private static final List<String[]> requests = new CopyOnWriteArrayList<>();
    private Application app;
    private LocationManager locationManager;

    @Implements(Geocoder.class)
    public static class CoordinatesGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            // The coordinates are joined by a comma as Java prints doubles, e.g. 52.52 and 13.405
            // give "52.52,13.405", the same string assertLocation builds.
            address.setLocality(latitude + "," + longitude);
            return Collections.singletonList(address);
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        server = ForecastServer.start(0);
        // OkHttp asks the default cookie handler about each request it sends
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                // Requests without X-Sign are not recorded. For the others, the full URI and the
                // first X-Sign value are kept, which is all assertWeatherFrom needs to send the
                // same request again.
                if (headers.containsKey("X-Sign")) {
                    requests.add(new String[] {uri.toString(), headers.get("X-Sign").get(0)});
                }
                // An empty map adds no cookie headers, so the request goes out unchanged.
                return Collections.emptyMap();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        // null is the JDK's default, so later test classes run without the recording handler.
        CookieHandler.setDefault(null);
        server.stop();
    }

    @Before
    public void setUp() {
        System.setProperty("wearable.data.dir", dataDir.getRoot().getPath());
        // Set per test so that one test can swap in another server; tearDown clears it again.
        System.setProperty("forecast.url", server.url());
        requests.clear();
        app = RuntimeEnvironment.getApplication();
        // Sticky, so a receiver registered later still gets it: 45 of 100 is the 0.45 that
        // /phoneBattery shows first.
        app.sendStickyBroadcast(battery(45, 100));
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @After
    public void tearDown() {
        // Cleared so that neither this class's server URL nor the failing one carries into later
        // test classes.
        System.clearProperty("forecast.url");
    }

    private static Intent battery(int level, int scale) {
        // The app's value is level divided by scale, as the tests show: 45 of 100 gives 0.45, and
        // 30 of 120 gives 0.25.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale);
    }

    private static Location fix(double latitude, double longitude, long ageMillis) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        // Aged by the wall clock. The tests pass 60000 (one minute), which the service uses at
        // once; 3600000 (one hour), which makes it wait for an update; and 0 for that update.
        location.setTime(System.currentTimeMillis() - ageMillis);
        return location;
    }

    /** Starts the service as its alarm does and waits until its thread has sent the battery. */
    private WearUpdaterService start() throws Exception {
        // Flags 0 and start id 1; create and onStartCommand run on the test thread before the
        // wait.
        WearUpdaterService service = Robolectric.buildService(WearUpdaterService.class).create().startCommand(0, 1).get();
        // Returning here does not mean the run is over: one test relies on /location still being
        // empty at this point.
        await(() -> sent("/phoneBattery") != null);
        return service;
    }

    private static void awaitEnd(WearUpdaterService service) throws Exception {
        // This marks the end of the run, reached whether or not weather was sent, as the
        // server-error test shows.
        await(() -> shadowOf(service).isStoppedBySelf());
    }

    private static void assertLocation(double latitude, double longitude) {
        LocationHolder location = (LocationHolder) sent("/location");
        // The name matches exactly thanks to the shadow geocoder's naming; the coordinates get a
        // 1e-4 tolerance for rounding on the way.
        assertEquals(latitude + "," + longitude, location.getCityName());
        assertEquals(latitude, location.getLatitude(), 1e-4);
        assertEquals(longitude, location.getLongitude(), 1e-4);
    }

    /** Asks the server again with the app's request and compares its answer with /weather. */
    private void assertWeatherFrom(String[] request) throws IOException {
        // Replayed with HttpURLConnection and the recorded X-Sign, so the answer comes straight
        // from the server rather than through the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(request[0]).openConnection();
        connection.setRequestProperty("X-Sign", request[1]);
        JsonObject data;
        try (InputStream in = connection.getInputStream()) {
            // The server wraps its answer as {"data": ...}; only the inner object is compared.
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
        WeatherDataHolder weather = (WeatherDataHolder) sent("/weather");
        JsonArray forecast = data.getAsJsonArray("forecast");
        JsonObject today = forecast.get(0).getAsJsonObject();
        // The current temperature may differ by up to 0.5 degree; low, high and humidity must
        // match exactly.
        assertEquals(data.getAsJsonObject("condition").get("temp").getAsFloat(), weather.getCurTempC(), 0.5);
        assertEquals(today.get("low").getAsFloat(), weather.getMinTempC(), 0);
        assertEquals(today.get("high").getAsFloat(), weather.getMaxTempC(), 0);
        assertEquals(data.getAsJsonObject("atmosphere").get("humidity").getAsFloat(), weather.getHumidity(), 0);
        // Today's code is compared without its _DAY or _NIGHT part, so either variant passes; e.g.
        // a server code x_night and an app value X_DAY both reduce to X.
        assertEquals(data.getAsJsonObject("condition").get("code").getAsString().toUpperCase(Locale.ENGLISH).replace("_NIGHT", "").replace("_DAY", ""),
                weather.getTodayWeather().name().replace("_NIGHT", "").replace("_DAY", ""));
        // The three following days must match exactly after upper-casing, suffix included.
        assertEquals(forecast.get(1).getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ENGLISH), weather.getTomorrowWeather().name());
        assertEquals(forecast.get(2).getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ENGLISH), weather.getDayAfterTomorrowWeather().name());
        assertEquals(forecast.get(3).getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ENGLISH), weather.getThirdDayWeather().name());
        // the server's `local` is the place's wall-clock time, which the app reads in the phone's zone
        SimpleDateFormat local = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.ENGLISH);
        // Matched to the minute, in the yy-MM-dd HH:mm pattern the server's local field uses.
        assertEquals(data.getAsJsonObject("sunrise").get("local").getAsString(), local.format(weather.getSunrise()));
        assertEquals(data.getAsJsonObject("sunset").get("local").getAsString(), local.format(weather.getSunset()));
        // The moon phase is checked against MoonPhaseCalculator for the current time, not against
        // the server answer.
        assertEquals(new MoonPhaseCalculator(Calendar.getInstance()).getPhaseIndex(), weather.getMoonPhase().ordinal());
    }

    @Test
    public void scheduleSetsTheAlarmOnceUnlessForcedAndNoneWhenTheServiceIsOff() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Answers false for R.bool.wearserviceenabled and passes every other boolean through from
        // the real resources.
        Context serviceOff = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources resources = super.getResources();
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        return id != R.bool.wearserviceenabled && super.getBoolean(id);
                    }
                };
            }
        };
        // Even a forced call sets no alarm while that flag is false.
        WearUpdaterService.scheduleService(serviceOff, RefreshInterval.ONE_HOUR, true);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        WearUpdaterService.scheduleService(app, RefreshInterval.ONE_HOUR, false);
        WearUpdaterService.scheduleService(app, RefreshInterval.TWO_HOURS, false);
        // The second, unforced call leaves the first alarm in place, so one alarm remains with the
        // one-hour interval, 60 × 60000 = 3,600,000 ms.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // ELAPSED_REALTIME counts time since boot and does not wake the device.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
        assertEquals(60 * 60000, alarm.interval);
        assertEquals(WearUpdaterService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // A forced call replaces the alarm rather than adding one: there is still one alarm, now
        // at 120 × 60000 = 7,200,000 ms.
        WearUpdaterService.scheduleService(app, RefreshInterval.TWO_HOURS, true);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(120 * 60000, alarms.peekNextScheduledAlarm().interval);
    }

    @Test
    public void aRecentFixIsGeocodedAndItsWeatherSent() throws Exception {
        // One minute old, so the service takes this location without waiting.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.52, 13.405, 60000));
        awaitEnd(start());

        assertLocation(52.52, 13.405);
        // A successful answer needs exactly one request.
        assertEquals(1, requests.size());
        // The URI doubles as the failure message. Coordinates carry three decimals (52.52 becomes
        // 52.520), and with no provider stored the query names yahoo.
        assertTrue(requests.get(0)[0], requests.get(0)[0].endsWith("/?lat=52.520&lon=13.405&pname=com.quavonex.microwearapps.threedimensions&provider=yahoo"));
        assertWeatherFrom(requests.get(0));
        // A successful run leaves LAST_WEATHERUPDATE in the wearsettings preferences.
        assertTrue(app.getSharedPreferences("wearsettings", 0).contains("LAST_WEATHERUPDATE"));
        // 45 of 100, from setUp's broadcast.
        assertEquals(0.45f, (Float) sent("/phoneBattery"), 0);
    }

    @Test
    public void fixedLocationModeUsesTheStoredPlaceAndProvider() throws Exception {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.52, 13.405, 60000));
        WearSettings settings = new WearSettings(app);
        // The stored place takes over from the recent GPS location set above.
        settings.setFixedLocation(-33.87, 151.21);
        settings.setWeatherProvider(WeatherProviderType.OPENWEATHER);
        awaitEnd(start());

        assertLocation(-33.87, 151.21);
        // The OPENWEATHER setting appears in the query as provider=openstreetmap, and a negative
        // latitude keeps its sign with three decimals.
        assertTrue(requests.get(0)[0].endsWith("/?lat=-33.870&lon=151.210&pname=com.quavonex.microwearapps.threedimensions&provider=openstreetmap"));
        assertWeatherFrom(requests.get(0));
    }

    @Test
    public void withoutARecentFixItWaitsForASingleUpdate() throws Exception {
        // One hour old, so the service keeps running and waits for a new location.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.52, 13.405, 3600000));
        WearUpdaterService service = start();
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertNull(sent("/location"));

        // Delivered to the listener the service registered; the run then geocodes it, fetches its
        // weather and stops.
        shadowOf(locationManager).simulateLocation(fix(48.857, 2.352, 0));
        awaitEnd(service);
        assertLocation(48.857, 2.352);
        assertWeatherFrom(requests.get(0));
    }

    @Test
    public void aServerErrorEndsTheRunWithoutWeather() throws Exception {
        // A JDK HttpServer on a free loopback port that answers every path with 503 and no body; a
        // length of -1 means no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        // Replaces setUp's forecast URL for this test only.
        System.setProperty("forecast.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(52.52, 13.405, 60000));
            awaitEnd(start());
        } finally {
            // stop(0) closes the server at once; it sits in finally so a failed wait still frees
            // the port.
            failing.stop(0);
        }
        // the first try and WeatherApi's three retries
        assertEquals(4, requests.size());
        assertNull(sent("/weather"));
        // The location was put before the weather request, so it remains even though the weather
        // failed.
        assertLocation(52.52, 13.405);
    }

    @Test
    public void batteryServiceSendsEachChangeAndRestartsAMinuteAfterItEnds() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Kept as a controller so that destroy can be driven later.
        ServiceController<PhoneBatteryUpdaterService> service =
                Robolectric.buildService(PhoneBatteryUpdaterService.class).create().startCommand(0, 1);
        // Runs what the start queued on the main looper, after which /phoneBattery holds the
        // sticky 0.45.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.45f, (Float) sent("/phoneBattery"), 0);
        // 30 of 120 is 0.25; each new broadcast is put again.
        app.sendStickyBroadcast(battery(30, 120));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.25f, (Float) sent("/phoneBattery"), 0);

        // Taken just before destroy; the alarm must fall within 1 s of one minute later.
        long now = System.currentTimeMillis();
        service.destroy();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // RTC is wall-clock time and does not wake the device; the pending intent restarts this
        // same service.
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(now + 60000, alarm.triggerAtTime, 1000);
        assertEquals(PhoneBatteryUpdaterService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // After destroy no further change is put: a broadcast of 60 of 120, which would be 0.5,
        // leaves 0.25 in place.
        app.sendStickyBroadcast(battery(60, 120));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.25f, (Float) sent("/phoneBattery"), 0);
    }

    @Test
    public void batteryServiceOutlivesAFailedPutAndEndsCleanlyBeforeItConnects() throws Exception {
        // a file as the data layer's folder: the put fails
        System.setProperty("wearable.data.dir", dataDir.newFile().getPath());
        // The start must survive the failed put: no exception reaches the test, either here or in
        // idle().
        Robolectric.buildService(PhoneBatteryUpdaterService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Restored before reading, so sent() looks in the real folder, which stayed empty.
        System.setProperty("wearable.data.dir", dataDir.getRoot().getPath());
        assertNull(sent("/phoneBattery"));

        // the controller would let it connect between the two calls
        PhoneBatteryUpdaterService ended = Robolectric.buildService(PhoneBatteryUpdaterService.class).create().get();
        // Called by hand with a null intent, then destroyed before the looper runs.
        ended.onStartCommand(null, 0, 1);
        ended.onDestroy();
        // Anything the start queued runs only now, after destroy, and must put nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sent("/phoneBattery"));
    }
}
