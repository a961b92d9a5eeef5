/*
 * Collects the settings for a WeatherApi through chained setters and passes them to its
 * constructor on build. Anything not set keeps its default: coordinates 0.0, and provider, pname
 * and client null.
 */
package com.quavonex.microwearapps.weather;

import com.squareup.okhttp.OkHttpClient;

public class WeatherApiBuilder {
    private WeatherProvider provider;
    private double lat;
    private double lon;
    private String pname;
    private OkHttpClient client;

    WeatherApiBuilder() {
    }

    /**
     * Each call makes a new WeatherApi from the current values, so one builder can make several.
     * Provider must be set before fetching, since its code goes into the query.
     */
    public WeatherApi build(){
        return new WeatherApi(provider, lat, lon, pname, client);
    }

    public WeatherApiBuilder setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public WeatherApiBuilder setClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public WeatherApiBuilder setProvider(WeatherProvider provider) {
        this.provider = provider;
        return this;
    }

    public WeatherApiBuilder setPname(String pname) {
        this.pname = pname;
        return this;
    }

    public WeatherApiBuilder setLon(double lon) {
        this.lon = lon;
        return this;
    }

    public String toString() {
        return "WeatherApi.WeatherApiBuilder(provider=" + this.provider + ", lat=" + this.lat + ", lon=" + this.lon + ", pname=" + this.pname + ", client=" + this.client + ")";
    }
}
