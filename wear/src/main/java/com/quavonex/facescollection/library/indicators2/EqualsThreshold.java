/*
 * Threshold that matches only when the indicator value equals its Float value exactly, printed
 * with two decimals.
 */
package com.quavonex.facescollection.library.indicators2;

import java.util.Locale;

public class EqualsThreshold extends Threshold<Float> {

    @Override
    public boolean matches(float current) {
        return current == getValue();
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%.2f", getValue());
    }
}
