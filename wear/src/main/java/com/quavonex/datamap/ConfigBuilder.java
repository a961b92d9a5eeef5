/*
 * Declares the setters used to assemble configuration: one typed method for each known data path,
 * plus a generic setValue for any other path. ConfigValueDispatcher sends each incoming path and
 * value to the matching method, and every call returns a ConfigResult.
 */
package com.quavonex.datamap;

import android.graphics.PorterDuff;

import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.OverlayConfig;
import com.quavonex.facescollection.library.model.UpdateMode;
import com.quavonex.facescollection.library.model.WeatherData;
import com.quavonex.facescollection.library.model.WeatherLocation;

import java.util.HashMap;

public interface ConfigBuilder {
    ConfigResult setFlavor(String flavor);
    ConfigResult setWearVibrationConfig(UpdateMode updateMode);
    ConfigResult setWeather(WeatherData weather);
    ConfigResult setUserConfig(DisplayFormat displayFormat);
    ConfigResult setPhoneBattery(float phoneBattery);
    ConfigResult setLocation(WeatherLocation weatherLocation);
    ConfigResult setOverlayPorterDuff(PorterDuff.Mode overlayPorterDuff);
    ConfigResult setOverlayColor(int color);
    ConfigResult setUserOverrides(HashMap<String, String> userOverrides);
    ConfigResult setPhoneDisconnectedVibrationsConfig(OverlayConfig disconnectedVibrationsConfig);
    /**
     * ConfigValueDispatcher calls this for every path other than the ten that have dedicated
     * setters. Implementations must therefore accept arbitrary paths with values of any type.
     */
    ConfigResult setValue(String fullPath, Object value);
}
