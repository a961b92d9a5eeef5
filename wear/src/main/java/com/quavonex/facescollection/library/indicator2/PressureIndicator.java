package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Zoomed;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns getPressure() unchanged. Nothing is converted or clamped here, unlike PressureNormalizer.
 */
@IndicatorName(value = "curPressure")
public class PressureIndicator<T extends Zoomed> implements Indicator<T> {
    @Override
    public float valueAt(T value, DisplayFormat format) {
        return value.getPressure();
    }
}
