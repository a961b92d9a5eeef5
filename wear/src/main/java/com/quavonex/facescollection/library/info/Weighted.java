/*
 * Declares a single accessor, getMaxTemp, which yields a float value.
 */
package com.quavonex.facescollection.library.info;

public interface Weighted {

    float getMaxTemp();
}
