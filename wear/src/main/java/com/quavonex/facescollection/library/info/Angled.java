/*
 * Declares a single accessor, getWearBattery, which yields a float value.
 */
package com.quavonex.facescollection.library.info;

public interface Angled {
    float getWearBattery();

}
