package com.quavonex.microwearapps.weather;

final class WeatherFetchCallable implements b.b.e {
  private final WeatherApi api;

  private WeatherFetchCallable(WeatherApi api) {
    this.api = api;
  }

  public static b.b.e create(WeatherApi api) {
    return new WeatherFetchCallable(api);
  }

  @Override public Object call() {
    return api.fetchWeather();
  }
}
