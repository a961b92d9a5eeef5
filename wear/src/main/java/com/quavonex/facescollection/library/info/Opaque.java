/*
 * Declares a single accessor, getMinTemp, which yields a float value.
 */
package com.quavonex.facescollection.library.info;

public interface Opaque {

    float getMinTemp();
}
