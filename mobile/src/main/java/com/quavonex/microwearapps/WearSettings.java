/*
 * Typed getters and setters over one private preferences file, with each key read against a
 * default when absent. Writes use apply, so they are queued rather than awaited. Change listeners
 * registered here observe the same file, and that is how a fetch recorded through markFetched
 * reaches its readers.
 */
package com.quavonex.microwearapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;

/**
 * The phone-side settings of the watch face, kept in the "wearsettings" preferences. Enums are
 * stored by ordinal.
 */
public class WearSettings {
    private static final String WEATHER_PROVIDER = "WEATHER_PROVIDER";
    private static final String REFRESH_INTERVAL = "REFRESH_INTERVAL";
    private static final String FIXED_LOCATION = "FIXED_LOCATION";
    private static final String FIXED_LATITUDE = "FIXED_LATITUDE";
    private static final String FIXED_LONGITUDE = "FIXED_LONGITUDE";
    private static final String FIXED_LOCATION_NAME = "FIXED_LOCATION_NAME";
    private static final String OVERLAY_COLOR = "OVERLAY_COLOR";
    private static final String BLENDING_MODE = "BLENDING_MODE";
    private static final String LAST_WEATHERUPDATE = "LAST_WEATHERUPDATE";

    private final SharedPreferences prefs;

    public WearSettings(Context context) {
        prefs = context.getSharedPreferences("wearsettings", Context.MODE_PRIVATE);
    }

    public WeatherProviderType getWeatherProvider() {
        // Stored ordinals index values() directly, so reordering or removing WeatherProviderType
        // constants changes what a saved choice means; with nothing saved, the result is YAHOO.
        return WeatherProviderType.values()[prefs.getInt(WEATHER_PROVIDER, WeatherProviderType.YAHOO.ordinal())];
    }

    public void setWeatherProvider(WeatherProviderType provider) {
        prefs.edit().putInt(WEATHER_PROVIDER, provider.ordinal()).apply();
    }

    public RefreshInterval getRefreshInterval() {
        // The same ordinal rule applies to RefreshInterval; the default is THIRTY_MINUTES.
        return RefreshInterval.values()[prefs.getInt(REFRESH_INTERVAL, RefreshInterval.THIRTY_MINUTES.ordinal())];
    }

    public void setRefreshInterval(RefreshInterval refreshInterval) {
        prefs.edit().putInt(REFRESH_INTERVAL, refreshInterval.ordinal()).apply();
    }

    public boolean isFixedLocationEnabled() {
        // False until setFixedLocation runs, and false again after disableFixedLocation.
        return prefs.getBoolean(FIXED_LOCATION, false);
    }

    /**
     * Storing a fixed location also switches fixed-location mode on.
     */
    public void setFixedLocation(double latitude, double longitude) {
        // One edit writes the flag and both coordinates together. Preferences have no double type,
        // so each coordinate is stored as its raw 64-bit pattern, which round-trips exactly
        // through longBitsToDouble.
        prefs.edit()
                .putBoolean(FIXED_LOCATION, true)
                .putLong(FIXED_LATITUDE, Double.doubleToRawLongBits(latitude))
                .putLong(FIXED_LONGITUDE, Double.doubleToRawLongBits(longitude))
                .apply();
    }

    public void disableFixedLocation() {
        // Only the flag is cleared; the coordinates stay stored, and getFixedLocation still
        // returns them.
        prefs.edit().putBoolean(FIXED_LOCATION, false).apply();
    }

    public Location getFixedLocation() {
        // Returns a new Location on each call with only latitude and longitude set; if no
        // coordinates were ever stored, both read as 0.0.
        Location location = new Location("fixed");
        location.setLatitude(Double.longBitsToDouble(prefs.getLong(FIXED_LATITUDE, 0L)));
        location.setLongitude(Double.longBitsToDouble(prefs.getLong(FIXED_LONGITUDE, 0L)));
        return location;
    }

    public String getFixedLocationName() {
        return prefs.getString(FIXED_LOCATION_NAME, "");
    }

    public void setFixedLocationName(String name) {
        prefs.edit().putString(FIXED_LOCATION_NAME, name).apply();
    }

    public int getOverlayColor() {
        return prefs.getInt(OVERLAY_COLOR, Color.WHITE);
    }

    public void setOverlayColor(int color) {
        prefs.edit().putInt(OVERLAY_COLOR, color).apply();
    }

    /**
     * DST, the default, stands for "no blending".
     */
    public int getBlendingModeOrdinal() {
        // Returns the raw ordinal rather than a PorterDuff.Mode.
        return prefs.getInt(BLENDING_MODE, PorterDuff.Mode.DST.ordinal());
    }

    public void setBlendingMode(PorterDuff.Mode mode) {
        prefs.edit().putInt(BLENDING_MODE, mode.ordinal()).apply();
    }

    /**
     * Records the time of a weather fetch; listeners of LAST_WEATHERUPDATE reread the watch data.
     */
    public void markFetched() {
        // Stores the wall-clock time, so each call writes a new value.
        prefs.edit().putLong(LAST_WEATHERUPDATE, System.currentTimeMillis()).apply();
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds its listeners weakly, so callers must keep their own reference
        // for callbacks to keep arriving.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
