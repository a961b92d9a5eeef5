/*
 * Declares a single accessor, getPressure, which yields a float value.
 */
package com.quavonex.facescollection.library.info;

public interface Zoomed {
    float getPressure();
}
