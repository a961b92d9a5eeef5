package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Scalable;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * getCurrentTemp() is read as Celsius and converted to the temperature unit set in the display format.
 */
@IndicatorName(value = "curTemp")
public class TemperatureIndicator<T extends Scalable> implements Indicator<T> {
    @Override
    public float valueAt(T value, DisplayFormat format) {
        return format.getTempFormat().fromCelsius(value.getCurrentTemp());
    }
}
