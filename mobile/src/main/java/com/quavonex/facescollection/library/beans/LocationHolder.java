/*
 * Holds a place's coordinates and city name, built from either an Android Address or a DataMap,
 * and keeps a Location object that is rebuilt whenever the coordinates change. toDataMap and
 * fromDataMap use the same three keys, but coordinates travel as floats, so a decoded holder
 * carries float precision rather than the original doubles.
 */
package com.quavonex.facescollection.library.beans;

import android.location.Address;
import android.location.Location;

import com.google.android.gms.wearable.DataMap;

public class LocationHolder {

    private double latitude;
    private double longitude;
    private String cityName;

    private transient Location location;

    /**
     * Used only by fromDataMap, which sets every field itself before returning.
     */
    private LocationHolder(){}

    public LocationHolder(Address address){
        if(address == null) throw new NullPointerException("address cannot be null");
        // getLocality may return null, so cityName can be null; equals and hashCode allow for
        // that.
        cityName = address.getLocality();
        latitude = address.getLatitude();
        longitude = address.getLongitude();
        updateLocation();
    }

    public static LocationHolder fromDataMap(DataMap dataMap){
        LocationHolder locationHolder = new LocationHolder();
        // Missing keys fall back to 0.0 coordinates and a city name of "-".
        locationHolder.latitude = dataMap.getFloat("DMKEY_LATITUDE", 0.0f);
        locationHolder.longitude = dataMap.getFloat("DMKEY_LONGITUDE", 0.0f);
        locationHolder.cityName = dataMap.getString("DMKEY_CITYNAME", "-");
        locationHolder.updateLocation();
        return locationHolder;
    }

    /**
     * Replaces the whole Location rather than editing it; the setters call this so the location
     * never lags behind latitude and longitude.
     */
    private void updateLocation(){
        location = new Location("fake");
        location.setTime(0L);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
    }

    public String getCityName() {
        return cityName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        updateLocation();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        updateLocation();
    }

    public double getLongitude() {
        return longitude;
    }

    public DataMap toDataMap(){
        DataMap dataMap = new DataMap();

        dataMap.putFloat("DMKEY_LATITUDE", (float) latitude);
        dataMap.putFloat("DMKEY_LONGITUDE", (float) longitude);
        dataMap.putString("DMKEY_CITYNAME", cityName);

        return dataMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationHolder that = (LocationHolder) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        return !(cityName != null ? !cityName.equals(that.cityName) : that.cityName != null);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = cityName != null ? cityName.hashCode() : 0;
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
