/*
 * Declares a single accessor, getHumidity, which yields a float value.
 */
package com.quavonex.facescollection.library.info;

public interface Rotatable {

    float getHumidity();
}
