/*
 * Threshold that matches when the indicator value is strictly above its Float value; a value equal
 * to it does not match.
 */
package com.quavonex.facescollection.library.indicators2;

import java.util.Locale;

public class GreaterThanThreshold extends Threshold<Float> {

    @Override
    public boolean matches(float current) {
        return current > getValue();
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%.2f", getValue());
    }
}
