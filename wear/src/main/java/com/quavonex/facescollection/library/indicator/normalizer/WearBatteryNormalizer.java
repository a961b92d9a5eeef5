/*
 * Passes the wear battery reading of an Angled value through unchanged as the normalized value,
 * with no scaling or clamping.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Angled;
import com.quavonex.facescollection.library.model.DisplayFormat;

public class WearBatteryNormalizer implements Normalizer<Angled> {
    @Override
    public float valueAt(Angled value, DisplayFormat format) {
        return value.getWearBattery();
    }
}
