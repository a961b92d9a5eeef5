/*
 * Watch vibration modes, stored and sent by ordinal.
 */
package com.quavonex.facescollection.library.beans;

/**
 * When the watch vibrates. Sent by ordinal to the watch's UpdateMode, so the constants keep its
 * order, which is also the item order of pw_wearvibration.
 */
public enum WearVibration {
    OFF, EVERY_WEATHER_UPDATE, EVERY_HOUR
}
