/*
 * Declares a single accessor, getCityName, which supplies a String value.
 */
package com.quavonex.facescollection.library.info;

public interface Labeled {
    String getCityName();
}
