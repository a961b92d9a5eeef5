package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Angled;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns getWearBattery() unchanged. There is no clamping, so the range is whatever the source gives.
 */
@IndicatorName(value = "wearBattery")
public class WearBatteryIndicator<T extends Angled> implements Indicator<T> {
    @Override
    public float valueAt(T value, DisplayFormat format) {
        return value.getWearBattery();
    }
}
