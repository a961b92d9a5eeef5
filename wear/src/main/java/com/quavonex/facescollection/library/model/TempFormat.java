/*
 * Temperature unit that converts a Celsius value into itself; for example, FAHRENHEIT turns 25
 * into 1.8 × 25 + 32 = 77.
 */
package com.quavonex.facescollection.library.model;

public enum TempFormat {
    CELSIUS, FAHRENHEIT;

    public float fromCelsius(float tempC) {
        if (CELSIUS.equals(this)) {
            return tempC;
        }

        // Otherwise, convert to Fahrenheit
        return 1.8f * tempC + 32;
    }
}
