/*
 * Maps the humidity reading of a Rotatable value onto 0..1 and pins anything outside that range.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Rotatable;
import com.quavonex.facescollection.library.model.DisplayFormat;

public class HumidityNormalizer implements Normalizer<Rotatable> {
    @Override
    public float valueAt(Rotatable value, DisplayFormat format) {
        // Values outside 0..1 are pinned, e.g. 1.3 gives 1 and -0.1 gives 0.
        return Math.min(Math.max(value.getHumidity(), 0.0f), 1.0f);
    }
}
