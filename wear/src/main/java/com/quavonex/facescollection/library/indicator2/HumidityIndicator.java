/*
 * Supplies the humidity reading of any Rotatable as this indicator's float value, registered under
 * the name "humidity".
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Rotatable;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns getHumidity() unchanged. HumidityNormalizer is the variant clamped to 0..1.
 */
@IndicatorName(value = "humidity")
public class HumidityIndicator<T extends Rotatable> implements Indicator<T> {
    /**
     * The format parameter is ignored, so every display format gets the same value.
     */
    @Override
    public float valueAt(T value, DisplayFormat format) {
        return value.getHumidity();
    }
}
