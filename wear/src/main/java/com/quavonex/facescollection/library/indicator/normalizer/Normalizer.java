/*
 * Maps a source value, given the display format, to a float.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.model.DisplayFormat;

public interface Normalizer<T> {
    float valueAt(T t, DisplayFormat displayFormat);
}
