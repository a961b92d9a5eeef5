package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Opaque;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * getMinTemp() is read as Celsius and converted to the temperature unit of the format.
 */
@IndicatorName(value = "minTemp")
public class MinTemperatureIndicator<T extends Opaque> implements Indicator<T> {
    @Override
    public float valueAt(T value, DisplayFormat format) {
        return format.getTempFormat().fromCelsius(value.getMinTemp());
    }
}
