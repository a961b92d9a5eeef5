package com.quavonex.microwearapps.weather;

import android.net.Uri;
import android.util.Log;

import com.b.a.af;
import com.b.a.ah;
import com.b.a.ai;
import com.b.a.ak;
import com.b.a.am;
import com.google.gson.Gson;
import com.quavonex.facescollection.library.beans.MoonPhase;
import com.quavonex.facescollection.library.beans.MoonPhaseCalculator;
import com.quavonex.facescollection.library.beans.WeatherCondition;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherApi {
    WeatherProvider provider;
    double lat;
    double lon;
    String pname;
    af client;

    WeatherApi(WeatherProvider provider, double lat, double lon, String pname, af client) {
        this.provider = provider;
        this.lat = lat;
        this.lon = lon;
        this.pname = pname;
        this.client = client;
    }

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

    WeatherDataHolder buildDataHolder(WeatherResponse response) {

        MoonPhaseCalculator phaseCalculator = new MoonPhaseCalculator(Calendar.getInstance());

        return new WeatherDataHolder.Builder()
                .temperature(response.condition.temp) //temp
                .humidity(response.atmosphere.humidity) //humidity
                .high(response.forecast[0].high)   //high
                .low(response.forecast[0].low)   //low
                .moonPhase(MoonPhase.values()[phaseCalculator.getPhaseIndex()]) //moon phase
                .pressure(response.atmosphere.pressure)    //pressure
                .sunrise(response.sunrise.getLocalDate()) //sunrise
                .sunset(response.sunset.getLocalDate())  //sunset
                .currentCondition(toCondition(response.condition.code)) //current condition
                .nextDayCondition(toCondition(response.forecast[1].code)) //next day
                .inTwoDaysCondition(toCondition(response.forecast[2].code)) //+2 days
                .inThreeDaysCondition(toCondition(response.forecast[3].code)) //+3 days
                .build();
    }

    public static WeatherApiBuilder newBuilder(){
        return new WeatherApiBuilder();
    }

    private String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(s.getBytes());
            byte[] hash = digest.digest();
            int len = hash.length;
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((hash[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(hash[i] & 0x0f, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "___";

    }

    final b.c<WeatherResponse> fetchWeather() {
        if (client == null)
            client = new af();
        client.a(Arrays.asList(ah.HTTP_1_1));
        Uri uri = new Uri.Builder().scheme("https").authority("forecast-service.example")
                .path("/").appendQueryParameter("lat", String.format(Locale.ENGLISH, "%.3f",lat))
                .appendQueryParameter("lon", String.format(Locale.ENGLISH, "%.3f",lon))
                .appendQueryParameter("pname", pname)
                .appendQueryParameter("provider", provider.code).build();

        // the request is signed with the MD5 of its query string
        ai request = new ak()
                .a("X-Sign", md5(uri.getQuery()))
                .a(uri.toString())
                .a().b();
        try {
            am response = client.a(request).a();

            String body = response.g().f();

            if (response.c() != 200) {
               return b.c.a(new Throwable("ERROR :(" + body));
            } else {

                JSONObject jsonObject = new JSONObject(body);
                jsonObject = jsonObject.getJSONObject("data");
                WeatherResponse weatherData = new Gson().fromJson(jsonObject.toString(), WeatherResponse.class);
                return b.c.a(weatherData);
            }
        } catch (IOException | JSONException e) {
            return b.c.a(e);
        }


    }

    public b.c<WeatherDataHolder> observeWeather() {
        return b.c.a(WeatherFetchCallable.create(this))
                .a(3L)
                .b(WeatherDataMapper.create(this));
    }
}
