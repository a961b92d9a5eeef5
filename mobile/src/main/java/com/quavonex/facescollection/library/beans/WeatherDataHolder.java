/*
 * Carries sunrise and sunset times, Celsius temperatures, pressure, humidity, four days of weather
 * conditions and a moon phase, and converts them to and from a Wear DataMap. toDataMap writes each
 * field under a fixed upper-case key, with dates as epoch milliseconds and enum values as
 * ordinals. fromDataMap reads the same keys back and rebuilds the object through the Builder.
 * Because ordinals are used as indexes into values(), the sending and receiving sides must declare
 * WeatherCondition and MoonPhase constants in the same order.
 */
package com.quavonex.facescollection.library.beans;

import com.google.android.gms.wearable.DataMap;

import java.util.Date;

/**
 * Value object to hold the basic weather data.
 */
public class WeatherDataHolder {
    /**
     * Fields are package-private so the nested Builder can assign them directly; the class itself
     * has no setters.
     */
    Date sunrise;
    Date sunset;
    /**
     * Temperatures are in degrees Celsius.
     */
    float minTempC, curTempC, maxTempC;

    WeatherCondition todayWeather;
    WeatherCondition tomorrowWeather;
    WeatherCondition dayAfterTomorrowWeather;
    WeatherCondition thirdDayWeather;
    MoonPhase moonPhase;

    float pressure;
    float humidity;

    /**
     * The Builder uses this constructor to create the holder it fills before copying.
     */
    WeatherDataHolder() { }

    /**
     * This is a shallow copy, so the built object and the builder's holder share the same Date
     * instances.
     */
    private WeatherDataHolder(WeatherDataHolder toCopy) {
        this.sunrise = toCopy.sunrise;
        this.sunset = toCopy.sunset;
        this.minTempC = toCopy.minTempC;
        this.curTempC = toCopy.curTempC;
        this.maxTempC = toCopy.maxTempC;
        this.todayWeather = toCopy.todayWeather;
        this.tomorrowWeather = toCopy.tomorrowWeather;
        this.dayAfterTomorrowWeather = toCopy.dayAfterTomorrowWeather;
        this.thirdDayWeather = toCopy.thirdDayWeather;
        this.moonPhase = toCopy.moonPhase;
        this.pressure = toCopy.pressure;
        this.humidity = toCopy.humidity;
    }

    /**
     * Each stored int is an ordinal used as an index into values(). For example, 2 selects the
     * third declared constant, and an out-of-range number throws ArrayIndexOutOfBoundsException. A
     * date stored as 0 comes back as Date(0), the epoch, not null.
     */
    public static WeatherDataHolder fromDataMap(DataMap dataMap) {
        // values() returns a new array on each call, so it is fetched once and reused for the four
        // condition lookups.
        WeatherCondition[] conditions = WeatherCondition.values();
        return new Builder()
                .setSunrise(new Date(dataMap.getLong("SUNRISE")))
                .setSunset(new Date(dataMap.getLong("SUNSET")))
                .setMinTempC(dataMap.getFloat("MINTEMPC"))
                .setCurTempC(dataMap.getFloat("CURTEMPC"))
                .setMaxTempC(dataMap.getFloat("MAXTEMPC"))
                .setPressure(dataMap.getFloat("PRESSURE"))
                .setHumidity(dataMap.getFloat("HUMIDITY"))
                .setTodayWeather(conditions[dataMap.getInt("TODAYWEATHER")])
                .setTomorrowWeather(conditions[dataMap.getInt("TOMORROWWEATHER")])
                .setDayAfterTomorrowWeather(conditions[dataMap.getInt("DAYAFTERTOMORROWWEATHER")])
                .setThirdDayWeather(conditions[dataMap.getInt("THIRDDAYWEATHER")])
                .setMoonPhase(MoonPhase.values()[dataMap.getInt("MOONPHASE")])
                .build();
    }

    /**
     * @return a DataMap representing this object
     */
    public DataMap toDataMap() {
        // All five enum fields must be non-null, because ordinal() is called on each of them.
        DataMap dataMap = new DataMap();
        // A null date is written as 0, because the map stores a primitive long.
        dataMap.putLong("SUNRISE", sunrise != null ? sunrise.getTime() : 0);
        dataMap.putLong("SUNSET", sunset != null ? sunset.getTime() : 0);
        dataMap.putFloat("MINTEMPC", minTempC);
        dataMap.putFloat("CURTEMPC", curTempC);
        dataMap.putFloat("MAXTEMPC", maxTempC);
        dataMap.putFloat("PRESSURE", pressure);
        dataMap.putFloat("HUMIDITY", humidity);
        // Only the ordinal is sent, so reordering the enum constants changes how existing maps
        // decode.
        dataMap.putInt("TODAYWEATHER", todayWeather.ordinal());
        dataMap.putInt("TOMORROWWEATHER", tomorrowWeather.ordinal());
        dataMap.putInt("DAYAFTERTOMORROWWEATHER", dayAfterTomorrowWeather.ordinal());
        dataMap.putInt("THIRDDAYWEATHER", thirdDayWeather.ordinal());
        dataMap.putInt("MOONPHASE", moonPhase.ordinal());
        return dataMap;
    }

    public Date getSunrise() {
        return sunrise;
    }

    public Date getSunset() {
        return sunset;
    }

    public float getMinTempC() {
        return minTempC;
    }

    public float getCurTempC() {
        return curTempC;
    }

    public float getMaxTempC() {
        return maxTempC;
    }

    public float getPressure() {
        return pressure;
    }

    public float getHumidity() {
        return humidity;
    }

    public WeatherCondition getTodayWeather() {
        return todayWeather;
    }

    public WeatherCondition getTomorrowWeather() {
        return tomorrowWeather;
    }

    public WeatherCondition getDayAfterTomorrowWeather() {
        return dayAfterTomorrowWeather;
    }

    public WeatherCondition getThirdDayWeather() {
        return thirdDayWeather;
    }

    public MoonPhase getMoonPhase() {
        return moonPhase;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WeatherDataHolder that = (WeatherDataHolder) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which ==
        // would not.
        if (Float.compare(that.curTempC, curTempC) != 0) return false;
        if (Float.compare(that.humidity, humidity) != 0) return false;
        if (Float.compare(that.maxTempC, maxTempC) != 0) return false;
        if (Float.compare(that.minTempC, minTempC) != 0) return false;
        if (Float.compare(that.pressure, pressure) != 0) return false;
        if (dayAfterTomorrowWeather != that.dayAfterTomorrowWeather) return false;
        if (moonPhase != that.moonPhase) return false;
        // The date comparison is null-safe: two null dates match, and a null date never matches a
        // non-null one.
        if (sunrise != null ? !sunrise.equals(that.sunrise) : that.sunrise != null) return false;
        if (sunset != null ? !sunset.equals(that.sunset) : that.sunset != null) return false;
        if (thirdDayWeather != that.thirdDayWeather) return false;
        if (todayWeather != that.todayWeather) return false;
        if (tomorrowWeather != that.tomorrowWeather) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with the usual multiplier of 31, in field order.
        int result = sunrise != null ? sunrise.hashCode() : 0;
        result = 31 * result + (sunset != null ? sunset.hashCode() : 0);
        // -0.0f == +0.0f is true, so -0.0f also hashes to 0. That is allowed even though equals
        // tells the two apart. Any NaN goes through floatToIntBits' single canonical bit pattern,
        // which matches Float.compare.
        result = 31 * result + (minTempC != +0.0f ? Float.floatToIntBits(minTempC) : 0);
        result = 31 * result + (curTempC != +0.0f ? Float.floatToIntBits(curTempC) : 0);
        result = 31 * result + (maxTempC != +0.0f ? Float.floatToIntBits(maxTempC) : 0);
        result = 31 * result + (pressure != +0.0f ? Float.floatToIntBits(pressure) : 0);
        result = 31 * result + (humidity != +0.0f ? Float.floatToIntBits(humidity) : 0);
        result = 31 * result + (todayWeather != null ? todayWeather.hashCode() : 0);
        result = 31 * result + (tomorrowWeather != null ? tomorrowWeather.hashCode() : 0);
        result = 31 * result + (dayAfterTomorrowWeather != null ? dayAfterTomorrowWeather.hashCode() : 0);
        result = 31 * result + (thirdDayWeather != null ? thirdDayWeather.hashCode() : 0);
        result = 31 * result + (moonPhase != null ? moonPhase.hashCode() : 0);
        return result;
    }

    /**
     * Fills a holder field by field; build hands out a copy, so the builder can go on.
     */
    public static class Builder {
        /**
         * One working holder is reused by every setter and by every build call.
         */
        private final WeatherDataHolder holder = new WeatherDataHolder();

        public Builder setSunrise(Date sunrise) {
            holder.sunrise = sunrise;
            return this;
        }

        public Builder setSunset(Date sunset) {
            holder.sunset = sunset;
            return this;
        }

        public Builder setMinTempC(float minTempC) {
            holder.minTempC = minTempC;
            return this;
        }

        public Builder setCurTempC(float curTempC) {
            holder.curTempC = curTempC;
            return this;
        }

        public Builder setMaxTempC(float maxTempC) {
            holder.maxTempC = maxTempC;
            return this;
        }

        public Builder setTodayWeather(WeatherCondition todayWeather) {
            holder.todayWeather = todayWeather;
            return this;
        }

        public Builder setTomorrowWeather(WeatherCondition tomorrowWeather) {
            holder.tomorrowWeather = tomorrowWeather;
            return this;
        }

        public Builder setDayAfterTomorrowWeather(WeatherCondition dayAfterTomorrowWeather) {
            holder.dayAfterTomorrowWeather = dayAfterTomorrowWeather;
            return this;
        }

        public Builder setThirdDayWeather(WeatherCondition thirdDayWeather) {
            holder.thirdDayWeather = thirdDayWeather;
            return this;
        }

        public Builder setMoonPhase(MoonPhase moonPhase) {
            holder.moonPhase = moonPhase;
            return this;
        }

        public Builder setPressure(float pressure) {
            holder.pressure = pressure;
            return this;
        }

        public Builder setHumidity(float humidity) {
            holder.humidity = humidity;
            return this;
        }

        /**
         * Setters called after build do not change objects that were already built, apart from the
         * Date instances those objects share.
         */
        public WeatherDataHolder build() {
            return new WeatherDataHolder(holder);
        }
    }
}
