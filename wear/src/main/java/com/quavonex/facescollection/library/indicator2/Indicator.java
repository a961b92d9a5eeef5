/*
 * Maps a source value, given the display format, to a float reading.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.model.DisplayFormat;

public interface Indicator<T> {
    float valueAt(T t, DisplayFormat displayFormat);
}
