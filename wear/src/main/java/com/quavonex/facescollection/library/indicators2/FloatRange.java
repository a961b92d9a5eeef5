/*
 * Holds the min and max bounds used as the value of an inclusive range threshold, with value
 * equality, a matching hash and a two-decimal text form such as [1.50,3.00].
 */
package com.quavonex.facescollection.library.indicators2;

import java.util.Locale;

public class FloatRange {
    float min;
    float max;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FloatRange r = (FloatRange) o;

        if (Float.compare(r.max, max) != 0) return false;
        return Float.compare(r.min, min) == 0;

    }

    @Override
    public int hashCode() {
        // Zero of either sign hashes to 0, so ranges that Float.compare tells apart only by the
        // sign of a zero bound share a hash.
        int result = (min != +0.0f ? Float.floatToIntBits(min) : 0);
        result = 31 * result + (max != +0.0f ? Float.floatToIntBits(max) : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "[%.2f,%.2f]", min, max);
    }
}
