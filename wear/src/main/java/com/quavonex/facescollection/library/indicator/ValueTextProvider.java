package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.info.Angled;

/**
 * The percentage value is the watch battery level, returned as-is.
 */
public class ValueTextProvider extends PercentageIndicator<Angled> {
    @Override
    protected float readPercentage(Angled info) {
        return info.getWearBattery();
    }
}
