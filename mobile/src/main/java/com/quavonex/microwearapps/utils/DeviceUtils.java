/*
 * Static helper with no instances, used for the device part of the User-Agent header.
 */
package com.quavonex.microwearapps.utils;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Manufacturer and model, capitalised, e.g. "Samsung SM-G930F".
     */
    public static String getDeviceName() {
        String name = Build.MANUFACTURER + " " + Build.MODEL;
        // The space keeps the string non-empty, so charAt(0) never fails; only that first
        // character changes case.
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
