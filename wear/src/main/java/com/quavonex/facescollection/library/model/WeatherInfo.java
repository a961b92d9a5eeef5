/*
 * Mutable source of indicator data that combines the latest WeatherData and WeatherLocation with
 * two battery levels and a display time. Weather getters call the held WeatherData and catch the
 * NullPointerException that occurs while none is held, returning a fixed value instead. Location
 * getters do the same with the held WeatherLocation. setTime and refreshTime share one Date field:
 * the first changes it in place, the second swaps in a copy. updateWeatherData reports whether the
 * held data actually changed.
 */
package com.quavonex.facescollection.library.model;

import android.location.Location;
import android.text.TextUtils;

import com.quavonex.facescollection.library.info.IndicatorData;

import java.util.Date;

/**
 * The wear and phone battery are held here rather than in WeatherData, so they start at 0 and have
 * no fallback.
 */
public class WeatherInfo implements IndicatorData {
    private WeatherLocation location;
    private WeatherData weatherData;
    private float wearBattery;
    private float phoneBattery;
    /**
     * Starts at the moment the object is constructed.
     */
    private Date time = new Date();

    public WeatherInfo() {
    }

    /**
     * Replaces the held Date with a new object for the same instant, so a Date that a caller kept
     * from getTime is no longer updated by later setTime calls. If time were null, the new Date
     * would keep the current moment.
     */
    public void refreshTime() {
        Date date = new Date();
        if (this.time != null) {
            date.setTime(time.getTime());
        }
        time = date;
    }

    public void setPhoneBattery(float phoneBattery) {
        this.phoneBattery = phoneBattery;
    }

    public void setTime(long time) {
        // Changes the held Date in place, so a Date already returned by getTime shows the new
        // instant as well.
        this.time.setTime(time);
    }

    public void setLocation(WeatherLocation location) {
        this.location = location;
    }

    /**
     * Stores the data and returns true the first time, or when WeatherData.equals finds a
     * difference. An equal report is ignored and returns false, and the older object is kept.
     * Passing null while data is held stores null and returns true, and the getters then return
     * their fallbacks again.
     */
    public boolean updateWeatherData(WeatherData weatherData) {
        if (this.weatherData == null || !this.weatherData.equals(weatherData)) {
            this.weatherData = weatherData;
            return true;
        }

        return false;
    }

    @Override
    public String getCityName() {
        // With no location, or an empty city name, the city is "--". WeatherLocation.fromDataMap
        // defaults a missing name to "-", which is not empty, so that value passes through
        // unchanged.
        if (location == null || TextUtils.isEmpty(location.getCityName())) {
            return "--";
        } else {
            return location.getCityName();
        }
    }

    public void setWearBattery(float wearBattery) {
        this.wearBattery = wearBattery;
    }

    // The getters below fall back to defaults while no weather data or location is set
    @Override
    public float getCurrentTemp() {
        try {
            return weatherData.getCurTemp();
        } catch (NullPointerException e) {
            // 999 is returned while no weather data is held; getMaxTemp and getMinTemp use the
            // same value.
            return 999f;
        }
    }

    @Override
    public WeatherCondition2 getTodayCondition() {
        try {
            return weatherData.getTodayCondition();
        } catch (NullPointerException e) {
            // Today and the day after tomorrow fall back to CLEAR_SKY_DAY, while tomorrow and the
            // third day fall back to BROKEN_CLOUDS_DAY.
            return WeatherCondition2.CLEAR_SKY_DAY;
        }
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public WeatherCondition2 getDayAfterTomorrowCondition() {
        try {
            return weatherData.getDayAfterTomorrowCondition();
        } catch (NullPointerException e) {
            return WeatherCondition2.CLEAR_SKY_DAY;
        }
    }

    @Override
    public float getHumidity() {
        try {
            return weatherData.getHumidity();
        } catch (NullPointerException e) {
            // Humidity falls back to 0.5 and pressure to 1000.
            return 0.5f;
        }
    }

    @Override
    public Location getLocation() {
        try {
            return location.getLocation();
        } catch (NullPointerException e) {
            // Without a location, a new Location with provider "bau" and coordinates 0, 0 is built
            // on every call.
            return new Location("bau");
        }
    }

    @Override
    public float getMaxTemp() {
        try {
            return weatherData.getMaxTemp();
        } catch (NullPointerException e) {
            return 999f;
        }
    }

    @Override
    public float getMinTemp() {
        try {
            return weatherData.getMinTemp();
        } catch (NullPointerException e) {
            return 999f;
        }
    }

    @Override
    public FrameInfo getMoonPhase() {
        try {
            return weatherData.getMoonPhase();
        } catch (NullPointerException e) {
            // FULL is the moon phase used while no weather data is held.
            return FrameInfo.FULL;
        }
    }

    @Override
    public float getPhoneBattery() {
        return phoneBattery;
    }

    @Override
    public float getPressure() {
        try {
            return weatherData.getPressure();
        } catch (NullPointerException e) {
            return 1000f;
        }
    }

    @Override
    public Date getSunrise() {
        try {
            return weatherData.getSunrise();
        } catch (NullPointerException e) {
            // Sunrise and sunset each fall back to a new Date for the moment of the call.
            return new Date();
        }
    }

    @Override
    public Date getSunset() {
        try {
            return weatherData.getSunset();
        } catch (NullPointerException e) {
            return new Date();
        }
    }

    @Override
    public WeatherCondition2 getTomorrowCondition() {
        try {
            return weatherData.getTomorrowCondition();
        } catch (NullPointerException e) {
            return WeatherCondition2.BROKEN_CLOUDS_DAY;
        }
    }

    @Override
    public float getWearBattery() {
        return wearBattery;
    }

    @Override
    public WeatherCondition2 getThirdDayCondition() {
        try {
            return weatherData.getThirdDayCondition();
        } catch (NullPointerException e) {
            return WeatherCondition2.BROKEN_CLOUDS_DAY;
        }
    }
}
