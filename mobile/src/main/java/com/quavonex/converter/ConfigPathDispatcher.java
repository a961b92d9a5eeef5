/*
 * Routes a value-change notification to the matching ConfigItemFactory method by comparing its
 * path with a fixed set of exact, case-sensitive strings, and casts the object to the type that
 * path is expected to carry. Paths outside the set fall through to ofKeyValue with the path and
 * the uncast object, so callers always get the factory's result back.
 */
package com.quavonex.converter;

import android.graphics.PorterDuff;

import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.PhoneDisconnectedVibrations;
import com.quavonex.facescollection.library.beans.UserConfiguration;
import com.quavonex.facescollection.library.beans.WearVibration;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;

import java.util.HashMap;

public class ConfigPathDispatcher implements ChangeListener {

    private final ConfigItemFactory factory;

    public ConfigPathDispatcher(ConfigItemFactory factory) {
        this.factory = factory;
    }

    @Override
    public ConfigItem onValueChanged(String path, Object object) {
        if(path.equals("/flavor")) {
            return factory.ofString((String) object);
        }
        else if(path.equals("/wearVibrationConfig")) {
            return factory.ofWearVibration((WearVibration) object);
        }
        else if(path.equals("/weather")) {
            return factory.ofWeather((WeatherDataHolder) object);
        }
        else if(path.equals("/userConfig")) {
            return factory.ofUserConfiguration((UserConfiguration) object);
        }
        else if(path.equals("/phoneBattery")) {
            // Unboxing means a null value here throws NullPointerException, and the same holds for
            // /overlayColor.
            return factory.ofFloat((Float) object);
        }
        else if(path.equals("/location")) {
            return factory.ofLocation((LocationHolder) object);
        }
        else if(path.equals("/overlayPorterDuff")) {
            return factory.ofPorterDuffMode((PorterDuff.Mode) object);
        }
        else if(path.equals("/overlayColor")) {
            return factory.ofInt((Integer) object);
        }
        else if(path.equals("/userOverrides")) {
            return factory.ofUserOverrides((HashMap<String, String>) object);
        }
        else if(path.equals("/phoneDisconnectedVibrationsConfig")) {
            return factory.ofPhoneDisconnectedVibrations((PhoneDisconnectedVibrations) object);
        }
        return factory.ofKeyValue(path, object);
    }
}
