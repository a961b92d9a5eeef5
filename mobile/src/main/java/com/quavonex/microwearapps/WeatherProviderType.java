/*
 * Selectable weather sources, stored by ordinal.
 */
package com.quavonex.microwearapps;

/**
 * Weather source chosen by the user, in the item order of pw_weatherprovider.
 */
public enum WeatherProviderType {
    YAHOO, OPENWEATHER
}
