package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Weighted;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * getMaxTemp() is read as Celsius and converted to the temperature unit of the format.
 */
@IndicatorName(value = "maxTemp")
public class MaxTemperatureIndicator<T extends Weighted> implements Indicator<T> {
    @Override
    public float valueAt(T value, DisplayFormat format) {
        return format.getTempFormat().fromCelsius(value.getMaxTemp());
    }
}
