/*
 * Rx success callback that binds the location and settings of one fetch, so the fetched weather is
 * stored for the place it was requested for.
 */
package com.quavonex.microwearapps;

import android.location.Location;

import com.quavonex.facescollection.library.beans.WeatherDataHolder;

import rx.functions.Action1;

final class WeatherSuccessAction implements Action1<WeatherDataHolder> {
    private final WearUpdaterService service;
    private final Location location;
    private final WearSettings wearSettings;

    private WeatherSuccessAction(WearUpdaterService service, Location location, WearSettings wearSettings) {
        this.service = service;
        this.location = location;
        this.wearSettings = wearSettings;
    }

    static Action1<WeatherDataHolder> create(WearUpdaterService service, Location location, WearSettings wearSettings) {
        return new WeatherSuccessAction(service, location, wearSettings);
    }

    @Override
    public void call(WeatherDataHolder weatherDataHolder) {
        // Stores the result with the location captured at creation, not any newer one.
        service.storeWeather(location, wearSettings, weatherDataHolder);
    }
}
