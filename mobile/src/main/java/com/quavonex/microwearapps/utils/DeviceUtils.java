package com.quavonex.microwearapps.utils;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Manufacturer and model, e.g. "Samsung SM-G930F"; the model alone when it already names the
     * manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String name = model.toLowerCase().startsWith(manufacturer.toLowerCase())
                ? model : manufacturer + " " + model;
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
