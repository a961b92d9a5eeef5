/*
 * Names the two layout directions, vertical and horizontal.
 */
package com.quavonex.facescollection.library.indicators;

public enum Orientation {
    VERTICAL,
    HORIZONTAL
}
