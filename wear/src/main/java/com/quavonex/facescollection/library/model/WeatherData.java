/*
 * A single weather report: sunrise and sunset, minimum, current and maximum temperature, pressure,
 * humidity, conditions for four days and a moon phase. fromDataMap reads it from a Wear DataMap
 * through WeatherDataBuilder, choosing enum constants by ordinal. equals and hashCode compare
 * every field, so WeatherInfo.updateWeatherData can tell whether a new report differs from the one
 * it holds.
 */
package com.quavonex.facescollection.library.model;

import com.google.android.gms.wearable.DataMap;

import java.util.Date;

/**
 * There are no setters; values are read through the getters below.
 */
public class WeatherData {
    Date sunrise;
    Date sunset;
    float minTemp;
    float curTemp;
    float maxTemp;
    float pressure;
    float humidity;
    WeatherCondition2 todayCondition;
    WeatherCondition2 tomorrowCondition;
    WeatherCondition2 dayAfterTomorrowCondition;
    WeatherCondition2 thirdDayCondition;
    FrameInfo moonPhase;

    /**
     * Package-private, so only code in this package can create an empty instance.
     */
    WeatherData() {
    }

    /**
     * Copies each field by assignment, so both instances share the same Date and enum objects.
     */
    private WeatherData(WeatherData another) {
        this.sunrise = another.sunrise;
        this.sunset = another.sunset;
        this.minTemp = another.minTemp;
        this.curTemp = another.curTemp;
        this.maxTemp = another.maxTemp;
        this.todayCondition = another.todayCondition;
        this.tomorrowCondition = another.tomorrowCondition;
        this.dayAfterTomorrowCondition = another.dayAfterTomorrowCondition;
        this.thirdDayCondition = another.thirdDayCondition;
        this.moonPhase = another.moonPhase;
        this.pressure = another.pressure;
        this.humidity = another.humidity;
    }

    /**
     * Each value is read by key. The four condition ints are ordinals into WeatherCondition2, so 0
     * gives CLEAR_SKY_DAY and 17 gives MIST_NIGHT, while 18 or more throws
     * ArrayIndexOutOfBoundsException. MOONPHASE is likewise an ordinal into FrameInfo. SUNRISE and
     * SUNSET are milliseconds since the epoch, wrapped in a Date.
     */
    public static WeatherData fromDataMap(DataMap dataMap) {
        // values() returns a new array on every call, so it is fetched once and reused for all
        // four conditions.
        WeatherCondition2[] conditions = WeatherCondition2.values();

        return new WeatherDataBuilder().setSunrise(new Date(dataMap.getLong("SUNRISE")))
                .setSunset(new Date(dataMap.getLong("SUNSET"))).setMinTemp(dataMap.getFloat("MINTEMPC"))
                .setCurTemp(dataMap.getFloat("CURTEMPC")).setMaxTemp(dataMap.getFloat("MAXTEMPC"))
                .setPressure(dataMap.getFloat("PRESSURE")).setHumidity(dataMap.getFloat("HUMIDITY"))
                .setTodayCondition(conditions[dataMap.getInt("TODAYWEATHER")])
                .setTomorrowCondition(conditions[dataMap.getInt("TOMORROWWEATHER")])
                .setDayAfterTomorrowCondition(conditions[dataMap.getInt("DAYAFTERTOMORROWWEATHER")])
                .setThirdDayCondition(conditions[dataMap.getInt("THIRDDAYWEATHER")])
                .setMoonPhase(FrameInfo.values()[dataMap.getInt("MOONPHASE")])
                .build();
    }

    public WeatherCondition2 getThirdDayCondition() {
        return thirdDayCondition;
    }

    public Date getSunrise() {
        return sunrise;
    }

    public Date getSunset() {
        return sunset;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public float getCurTemp() {
        return curTemp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WeatherData that = (WeatherData) o;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. A difference in
        // any one field makes the reports unequal.
        if (Float.compare(that.curTemp, curTemp) != 0) return false;
        if (Float.compare(that.humidity, humidity) != 0) return false;
        if (Float.compare(that.maxTemp, maxTemp) != 0) return false;
        if (Float.compare(that.minTemp, minTemp) != 0) return false;
        if (Float.compare(that.pressure, pressure) != 0) return false;
        if (dayAfterTomorrowCondition != that.dayAfterTomorrowCondition) return false;
        if (moonPhase != that.moonPhase) return false;
        // Dates are compared by value and null-safely, so two separate Date objects for the same
        // instant count as equal.
        if (sunrise != null ? !sunrise.equals(that.sunrise) : that.sunrise != null) return false;
        if (sunset != null ? !sunset.equals(that.sunset) : that.sunset != null) return false;
        if (thirdDayCondition != that.thirdDayCondition) return false;
        if (todayCondition != that.todayCondition) return false;
        return tomorrowCondition == that.tomorrowCondition;

    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public float getPressure() {
        return pressure;
    }

    public float getHumidity() {
        return humidity;
    }

    public WeatherCondition2 getTodayCondition() {
        return todayCondition;
    }

    public WeatherCondition2 getTomorrowCondition() {
        return tomorrowCondition;
    }

    public WeatherCondition2 getDayAfterTomorrowCondition() {
        return dayAfterTomorrowCondition;
    }

    public FrameInfo getMoonPhase() {
        return moonPhase;
    }

    @Override
    public int hashCode() {
        // Chains all twelve fields with a multiplier of 31, using 0 for nulls.
        int result = sunrise != null ? sunrise.hashCode() : 0;
        result = 31 * result + (sunset != null ? sunset.hashCode() : 0);
        // A float equal to zero, including -0.0, contributes 0; any other float contributes its
        // bits. NaN fails the != test against zero and goes through floatToIntBits, which gives
        // every NaN the same value, so reports that are equal under Float.compare hash alike.
        result = 31 * result + (minTemp != +0.0f ? Float.floatToIntBits(minTemp) : 0);
        result = 31 * result + (curTemp != +0.0f ? Float.floatToIntBits(curTemp) : 0);
        result = 31 * result + (maxTemp != +0.0f ? Float.floatToIntBits(maxTemp) : 0);
        result = 31 * result + (pressure != +0.0f ? Float.floatToIntBits(pressure) : 0);
        result = 31 * result + (humidity != +0.0f ? Float.floatToIntBits(humidity) : 0);
        result = 31 * result + (todayCondition != null ? todayCondition.hashCode() : 0);
        result = 31 * result + (tomorrowCondition != null ? tomorrowCondition.hashCode() : 0);
        result = 31 * result + (dayAfterTomorrowCondition != null ? dayAfterTomorrowCondition.hashCode() : 0);
        result = 31 * result + (thirdDayCondition != null ? thirdDayCondition.hashCode() : 0);
        result = 31 * result + (moonPhase != null ? moonPhase.hashCode() : 0);
        return result;
    }
}
