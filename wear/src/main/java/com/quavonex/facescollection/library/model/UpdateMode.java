/*
 * Three update frequency choices: off, on every weather update, or every hour.
 */
package com.quavonex.facescollection.library.model;

public enum UpdateMode {
    OFF, EVERY_WEATHER_UPDATE, EVERY_HOUR
}
