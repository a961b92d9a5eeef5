package com.quavonex.microwearapps.weather;

final class WeatherDataMapper implements b.b.f {
  private final WeatherApi api;

  private WeatherDataMapper(WeatherApi api) {
    this.api = api;
  }

  public static b.b.f create(WeatherApi api) {
    return new WeatherDataMapper(api);
  }

  @Override public Object a(Object response) {
    return api.buildDataHolder((WeatherResponse) response);
  }
}
