/*
 * Threshold that matches when the indicator value lies within its FloatRange with both ends
 * included, so 2.0 matches [2.00,5.00].
 */
package com.quavonex.facescollection.library.indicators2;

public class InclusiveRangeThreshold extends Threshold<FloatRange> {

    @Override
    public boolean matches(float current) {
        return current >= getValue().min && current <= getValue().max;
    }

    @Override
    public String toString() {
        return getValue() == null ? "" : getValue().toString();
    }
}
