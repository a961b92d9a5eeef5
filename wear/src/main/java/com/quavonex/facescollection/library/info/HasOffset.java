/*
 * Declares a single accessor, getTomorrowCondition, which returns a WeatherCondition2.
 */
package com.quavonex.facescollection.library.info;

import com.quavonex.facescollection.library.model.WeatherCondition2;

public interface HasOffset {
    WeatherCondition2 getTomorrowCondition();
}
