/*
 * Exposes the phone battery reading of a Spaced value as the indicator value.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Spaced;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns getPhoneBattery() unchanged. PhoneBatteryNormalizer gives the same unscaled value.
 */
@IndicatorName(value = "phoneBattery")
public class PhoneBatteryIndicator<T extends Spaced> implements Indicator<T> {
    @Override
    public float valueAt(T value, DisplayFormat format) {
        // No unit conversion is done here, so the format argument is not used.
        return value.getPhoneBattery();
    }
}
