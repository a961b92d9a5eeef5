/*
 * Gson target for the response's data object; forecast needs at least four days for
 * buildDataHolder.
 */
package com.quavonex.microwearapps.weather;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class WeatherResponse {

    Condition condition;
    Atmosphere atmosphere;
    Wind wind;
    Place place;
    Forecast[] forecast;
    SunTime sunrise;
    SunTime sunset;
}
