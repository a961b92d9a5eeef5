/*
 * Sends a path and value to the ConfigBuilder setter whose path matches exactly, casting the
 * untyped value to that setter's parameter type. Any path that matches none of them goes to the
 * builder's generic setValue. The only state is the wrapped builder, so each result is whatever
 * the chosen builder method returns.
 */
package com.quavonex.datamap;

import android.graphics.PorterDuff;

import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.OverlayConfig;
import com.quavonex.facescollection.library.model.UpdateMode;
import com.quavonex.facescollection.library.model.WeatherData;
import com.quavonex.facescollection.library.model.WeatherLocation;

import java.util.HashMap;

public class ConfigValueDispatcher implements ConfigSetter {
    private final ConfigBuilder builder;

    public ConfigValueDispatcher(ConfigBuilder builder) {
        this.builder = builder;
    }

    @Override
    public ConfigResult setValue(String fullPath, Object value) {
        // Matching is exact and case-sensitive, so "/Weather" or "/weather/" falls through to the
        // generic setter. A null fullPath throws NullPointerException at this first equals.
        if(fullPath.equals("/flavor")) {
            return builder.setFlavor((String) value);
        } else if(fullPath.equals("/wearVibrationConfig")) {
            return builder.setWearVibrationConfig((UpdateMode) value);
        } else if(fullPath.equals("/weather")) {
            return builder.setWeather((WeatherData) value);
        } else if(fullPath.equals("/userConfig")) {
            return builder.setUserConfig((DisplayFormat) value);
        } else if(fullPath.equals("/phoneBattery")) {
            // This cast unboxes, so the value must be a Float: null throws NullPointerException,
            // and a Double or Integer throws ClassCastException.
            return builder.setPhoneBattery((float) value);
        } else if(fullPath.equals("/location")) {
            return builder.setLocation((WeatherLocation) value);
        } else if(fullPath.equals("/overlayPorterDuff")) {
            return builder.setOverlayPorterDuff((PorterDuff.Mode) value);
        } else if(fullPath.equals("/overlayColor")) {
            // The value must likewise be an Integer; a Long or a null fails here rather than in
            // the builder.
            return builder.setOverlayColor((int) value);
        } else if(fullPath.equals("/userOverrides")) {
            // Only the HashMap type is checked at runtime. Entries that are not strings pass here
            // and fail later, when they are read as strings.
            return builder.setUserOverrides((HashMap<String, String>) value);
        } else if(fullPath.equals("/phoneDisconnectedVibrationsConfig")) {
            return builder.setPhoneDisconnectedVibrationsConfig((OverlayConfig) value);
        }
        return builder.setValue(fullPath, value);
    }
}
