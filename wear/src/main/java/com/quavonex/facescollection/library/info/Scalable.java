/*
 * Declares a single accessor, getCurrentTemp, which yields a float value.
 */
package com.quavonex.facescollection.library.info;

public interface Scalable {
    float getCurrentTemp();
}
