/*
 * Builds a WeatherData by writing straight into the fields of one instance made with the builder,
 * then hands that same instance out from build. Setters may be called in any order and any number
 * of times, and the last write wins. A field that is never set keeps whatever value WeatherData
 * starts it with. The tests use it to put a whole day of weather into the face without going
 * through the data layer.
 */
package com.quavonex.facescollection.library.model;

import java.util.Date;

/**
 * Fills a WeatherData field by field; each setter returns this builder.
 */
public class WeatherDataBuilder {
    /**
     * Made once per builder, so build returns this very object every time, and a setter called
     * after build still changes the WeatherData already handed out.
     */
    private final WeatherData data = new WeatherData();

    public WeatherDataBuilder setSunrise(Date sunrise) {
        data.sunrise = sunrise;
        return this;
    }

    public WeatherDataBuilder setSunset(Date sunset) {
        data.sunset = sunset;
        return this;
    }

    public WeatherDataBuilder setMinTemp(float minTemp) {
        data.minTemp = minTemp;
        return this;
    }

    public WeatherDataBuilder setCurTemp(float curTemp) {
        data.curTemp = curTemp;
        return this;
    }

    public WeatherDataBuilder setMaxTemp(float maxTemp) {
        data.maxTemp = maxTemp;
        return this;
    }

    public WeatherDataBuilder setPressure(float pressure) {
        data.pressure = pressure;
        return this;
    }

    public WeatherDataBuilder setHumidity(float humidity) {
        data.humidity = humidity;
        return this;
    }

    public WeatherDataBuilder setTodayCondition(WeatherCondition2 condition) {
        data.todayCondition = condition;
        return this;
    }

    public WeatherDataBuilder setTomorrowCondition(WeatherCondition2 condition) {
        data.tomorrowCondition = condition;
        return this;
    }

    public WeatherDataBuilder setDayAfterTomorrowCondition(WeatherCondition2 condition) {
        data.dayAfterTomorrowCondition = condition;
        return this;
    }

    public WeatherDataBuilder setThirdDayCondition(WeatherCondition2 condition) {
        data.thirdDayCondition = condition;
        return this;
    }

    public WeatherDataBuilder setMoonPhase(FrameInfo moonPhase) {
        data.moonPhase = moonPhase;
        return this;
    }

    /**
     * No copy is made and no field is checked: the caller gets the live instance.
     */
    public WeatherData build() {
        return data;
    }
}
