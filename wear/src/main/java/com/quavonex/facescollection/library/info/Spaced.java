/*
 * Declares a single accessor, getPhoneBattery, which yields a float value.
 */
package com.quavonex.facescollection.library.info;

public interface Spaced {
    float getPhoneBattery();
}
