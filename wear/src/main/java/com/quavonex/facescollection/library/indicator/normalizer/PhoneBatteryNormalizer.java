/*
 * Passes the Spaced value's phone battery level through unchanged. It ignores the format and
 * applies no scaling or clamping.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Spaced;
import com.quavonex.facescollection.library.model.DisplayFormat;

public class PhoneBatteryNormalizer implements Normalizer<Spaced> {
    @Override
    public float valueAt(Spaced value, DisplayFormat format) {
        return value.getPhoneBattery();
    }
}
