/*
 * RxJava function that turns each WeatherResponse from the fetch into a WeatherDataHolder by
 * calling the owning WeatherApi's buildDataHolder; observeWeather uses it in its map step.
 */
package com.quavonex.microwearapps.weather;

import com.quavonex.facescollection.library.beans.WeatherDataHolder;

import rx.functions.Func1;

final class WeatherDataMapper implements Func1<WeatherResponse, WeatherDataHolder> {
  private final WeatherApi api;

  private WeatherDataMapper(WeatherApi api) {
    this.api = api;
  }

  public static Func1<WeatherResponse, WeatherDataHolder> create(WeatherApi api) {
    return new WeatherDataMapper(api);
  }

  @Override public WeatherDataHolder call(WeatherResponse response) {
    return api.buildDataHolder(response);
  }
}
