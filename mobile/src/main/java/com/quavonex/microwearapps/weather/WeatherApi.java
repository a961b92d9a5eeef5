/*
 * Fetches weather for one location from a forecast service and converts it into the library's
 * WeatherDataHolder. fetchWeather signs and sends a GET request, then parses the data object into
 * a WeatherResponse. observeWeather wraps that call in a deferred, retried Observable and maps
 * each response through buildDataHolder, which uses toCondition for condition codes. The request
 * runs on whichever thread subscribes, since nothing here picks a scheduler.
 */
package com.quavonex.microwearapps.weather;

import android.net.Uri;
import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.google.gson.Gson;
import com.quavonex.facescollection.library.beans.MoonPhase;
import com.quavonex.facescollection.library.beans.MoonPhaseCalculator;
import com.quavonex.facescollection.library.beans.WeatherCondition;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class WeatherApi {
    WeatherProvider provider;
    double lat;
    double lon;
    String pname;
    OkHttpClient client;

    WeatherApi(WeatherProvider provider, double lat, double lon, String pname, OkHttpClient client) {
        this.provider = provider;
        this.lat = lat;
        this.lon = lon;
        this.pname = pname;
        this.client = client;
    }

    /**
     * Maps a service condition code to its enum by exact, case-sensitive match; a null code
     * matches nothing and falls through to the default.
     */
    private WeatherCondition toCondition(String code)
    {
        if ("clear_sky_day".equals(code)) {
            return WeatherCondition.CLEAR_SKY_DAY;
        } else if ("clear_sky_night".equals(code)) {
            return WeatherCondition.CLEAR_SKY_NIGHT;
        } else if ("few_clouds_day".equals(code)) {
            return WeatherCondition.FEW_CLOUDS_DAY;
        } else if ("few_clouds_night".equals(code)) {
            return WeatherCondition.FEW_CLOUDS_NIGHT;
        } else if ("scattered_clouds_day".equals(code)) {
            return WeatherCondition.SCATTERED_CLOUDS_DAY;
        } else if ("scattered_clouds_night".equals(code)) {
            return WeatherCondition.SCATTERED_CLOUDS_NIGHT;
        } else if ("broken_clouds_day".equals(code)) {
            return WeatherCondition.BROKEN_CLOUDS_DAY;
        } else if ("broken_clouds_night".equals(code)) {
            return WeatherCondition.BROKEN_CLOUDS_NIGHT;
        } else if ("shower_rain_day".equals(code)) {
            return WeatherCondition.SHOWER_RAIN_DAY;
        } else if ("shower_rain_night".equals(code)) {
            return WeatherCondition.SHOWER_RAIN_NIGHT;
        } else if ("rain_day".equals(code)) {
            return WeatherCondition.RAIN_DAY;
        } else if ("rain_night".equals(code)) {
            return WeatherCondition.RAIN_NIGHT;
        } else if ("thunderstorm_day".equals(code)) {
            return WeatherCondition.THUNDERSTORM_DAY;
        } else if ("thunderstorm_night".equals(code)) {
            return WeatherCondition.THUNDERSTORM_NIGHT;
        } else if ("snow_day".equals(code)) {
            return WeatherCondition.SNOW_DAY;
        } else if ("snow_night".equals(code)) {
            return WeatherCondition.SNOW_NIGHT;
        } else if ("mist_day".equals(code)) {
            return WeatherCondition.MIST_DAY;
        } else if ("mist_night".equals(code)) {
            return WeatherCondition.MIST_NIGHT;
        } else {
            Log.d("WeatherApi", "Unkonwn code " + code);
            return WeatherCondition.BROKEN_CLOUDS_DAY;
        }
    }

    /**
     * Current values come from condition and atmosphere, today's high and low from forecast[0],
     * and the next three days from forecast[1] to forecast[3]. The array therefore needs at least
     * four entries or indexing throws.
     */
    WeatherDataHolder buildDataHolder(WeatherResponse response) {

        // Moon phase depends only on the device's current date, not on the response; the
        // calculator's index picks a MoonPhase by declaration order.
        MoonPhaseCalculator phaseCalculator = new MoonPhaseCalculator(Calendar.getInstance());

        return new WeatherDataHolder.Builder()
                .setCurTempC(response.condition.temp) //temp
                .setHumidity(response.atmosphere.humidity) //humidity
                .setMaxTempC(response.forecast[0].high)   //high
                .setMinTempC(response.forecast[0].low)   //low
                .setMoonPhase(MoonPhase.values()[phaseCalculator.getPhaseIndex()]) //moon phase
                .setPressure(response.atmosphere.pressure)    //pressure
                .setSunrise(response.sunrise.getLocalDate()) //sunrise
                .setSunset(response.sunset.getLocalDate())  //sunset
                .setTodayWeather(toCondition(response.condition.code)) //current condition
                .setTomorrowWeather(toCondition(response.forecast[1].code)) //next day
                .setDayAfterTomorrowWeather(toCondition(response.forecast[2].code)) //+2 days
                .setThirdDayWeather(toCondition(response.forecast[3].code)) //+3 days
                .build();
    }

    public static WeatherApiBuilder newBuilder(){
        return new WeatherApiBuilder();
    }

    /**
     * Returns the MD5 digest of the text's bytes in the platform default charset as lowercase hex,
     * two characters per byte, so 16 digest bytes give 32 characters.
     */
    private String md5(String text) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(text.getBytes());
            byte[] hash = digest.digest();
            int len = hash.length;
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                // High nibble first: byte 0xA3 masks to 0xA0, shifts to 10 and prints 'a', then
                // the low nibble 3 prints '3'.
                sb.append(Character.forDigit((hash[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(hash[i] & 0x0f, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "___";

    }

    final Observable<WeatherResponse> fetchWeather() {
        if (client == null)
            client = new OkHttpClient();
        // Forces HTTP/1.1 on the client, which also changes a client passed in through the builder
        // for its other users.
        client.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
        // Coordinates use three decimals in an English locale so the separator is always a point:
        // 48.85661 becomes 48.857. The base address comes from the forecast.url system property.
        Uri uri = Uri.parse(System.getProperty("forecast.url", "https://forecast-service.example")).buildUpon()
                .path("/").appendQueryParameter("lat", String.format(Locale.ENGLISH, "%.3f",lat))
                .appendQueryParameter("lon", String.format(Locale.ENGLISH, "%.3f",lon))
                .appendQueryParameter("pname", pname)
                .appendQueryParameter("provider", provider.code).build();

        // the request is signed with the MD5 of its query string
        Request request = new Request.Builder()
                .header("X-Sign", md5(uri.getQuery()))
                .url(uri.toString())
                .get().build();
        try {
            Response response = client.newCall(request).execute();

            String body = response.body().string();

            // Only status 200 counts as success; any other code, including other 2xx values,
            // becomes an error carrying the body text.
            if (response.code() != HttpURLConnection.HTTP_OK) {
               return Observable.error(new Throwable("ERROR :(" + body));
            } else {

                JSONObject jsonObject = new JSONObject(body);
                // The payload sits under the data key; it is serialised again and handed to Gson
                // to fill WeatherResponse.
                jsonObject = jsonObject.getJSONObject("data");
                WeatherResponse weatherData = new Gson().fromJson(jsonObject.toString(), WeatherResponse.class);
                return Observable.just(weatherData);
            }
        } catch (IOException | JSONException e) {
            return Observable.error(e);
        }


    }

    /**
     * Nothing is fetched until subscription. defer runs fetchWeather afresh on every subscribe,
     * and retry(3) resubscribes after up to three errors, so at most four requests are made. Only
     * a successful response is mapped.
     */
    public Observable<WeatherDataHolder> observeWeather() {
        return Observable.defer(WeatherFetchCallable.create(this))
                .retry(3L)
                .map(WeatherDataMapper.create(this));
    }
}
