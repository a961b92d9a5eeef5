/*
 * Zero-argument factory handed to Observable.defer, so every subscription, including each retry,
 * calls the owning WeatherApi's fetchWeather and makes a new request.
 */
package com.quavonex.microwearapps.weather;

import rx.Observable;
import rx.functions.Func0;

final class WeatherFetchCallable implements Func0<Observable<WeatherResponse>> {
  private final WeatherApi api;

  private WeatherFetchCallable(WeatherApi api) {
    this.api = api;
  }

  public static Func0<Observable<WeatherResponse>> create(WeatherApi api) {
    return new WeatherFetchCallable(api);
  }

  @Override public Observable<WeatherResponse> call() {
    return api.fetchWeather();
  }
}
