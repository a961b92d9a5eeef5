/*
 * The place a weather report is for: latitude, longitude and a city name read from a Wear DataMap,
 * plus an Android Location built from the coordinates. equals and hashCode use only the
 * coordinates and the city name. The Location is transient, so Java serialization and Gson's
 * default rules skip it, and within this class only fromDataMap builds it.
 */
package com.quavonex.facescollection.library.model;

import android.location.Location;

import com.google.android.gms.wearable.DataMap;

public class WeatherLocation {
    private transient Location location;
    private double latitude;
    private double longitude;
    private String cityName;

    /**
     * Private, so instances come only from fromDataMap.
     */
    private WeatherLocation() {
    }

    public static WeatherLocation fromDataMap(DataMap dataMap) {
        WeatherLocation weatherLocation = new WeatherLocation();
        // The coordinates are read as floats and widened to double, so they carry float precision.
        // Missing keys give 0 for the coordinates and "-" for the city.
        weatherLocation.latitude = dataMap.getFloat("DMKEY_LATITUDE", 0f);
        weatherLocation.longitude = dataMap.getFloat("DMKEY_LONGITUDE", 0f);
        weatherLocation.cityName = dataMap.getString("DMKEY_CITYNAME", "-");
        weatherLocation.buildLocation();
        return weatherLocation;
    }

    private void buildLocation() {
        // The Location gets provider "fake" and time 0, and holds only the two coordinates.
        location = new Location("fake");
        location.setTime(0);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
    }

    public String getCityName() {
        return cityName;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WeatherLocation that = (WeatherLocation) o;

        // Double.compare treats NaN as equal to NaN, so two locations with NaN coordinates and the
        // same city are equal.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        return !(cityName != null ? !cityName.equals(that.cityName) : that.cityName != null);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds each double's 64 bits into an int by XOR-ing the high half with the low half, then
        // chains the values with a multiplier of 31.
        result = cityName != null ? cityName.hashCode() : 0;
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
