/*
 * Weather sources, each carrying the code sent as the provider query parameter.
 */
package com.quavonex.microwearapps.weather;

public enum WeatherProvider {
    YAHOO("yahoo"),
    OPENSTREETMAP("openstreetmap");

    final String code;

    WeatherProvider(String code) {
        this.code = code;
    }
}
