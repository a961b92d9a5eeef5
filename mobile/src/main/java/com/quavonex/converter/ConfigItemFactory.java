/*
 * Turns one changed configuration value into a ConfigItem, with one method per value type;
 * ConfigPathDispatcher picks the method from the value's path and casts the value first. Every
 * method receives an already-typed value except ofKeyValue, which gets the raw path and object for
 * paths the dispatcher does not recognise.
 */
package com.quavonex.converter;

import android.graphics.PorterDuff;

import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.PhoneDisconnectedVibrations;
import com.quavonex.facescollection.library.beans.UserConfiguration;
import com.quavonex.facescollection.library.beans.WearVibration;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;

import java.util.HashMap;

public interface ConfigItemFactory {

    /**
     * Receives the /phoneBattery value, unboxed from a Float.
     */
    ConfigItem ofFloat(float value);

    ConfigItem ofInt(int intValue);

    ConfigItem ofPorterDuffMode(PorterDuff.Mode mode);

    ConfigItem ofLocation(LocationHolder locationHolder);

    ConfigItem ofPhoneDisconnectedVibrations(PhoneDisconnectedVibrations phoneDisconnectedVibrations);

    ConfigItem ofUserConfiguration(UserConfiguration userConfiguration);

    ConfigItem ofWearVibration(WearVibration wearVibration);

    ConfigItem ofWeather(WeatherDataHolder weatherDataHolder);

    ConfigItem ofString(String stringValue);

    /**
     * This is the fallback. The key is the raw path string, and value arrives without any cast.
     */
    ConfigItem ofKeyValue(String key, Object value);

    ConfigItem ofUserOverrides(HashMap<String, String> userOverrides);
}
