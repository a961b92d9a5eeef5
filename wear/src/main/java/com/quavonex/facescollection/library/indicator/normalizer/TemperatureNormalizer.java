/*
 * Clamps the current temperature to a fixed Celsius band and scales it linearly into 0..1.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Scalable;
import com.quavonex.facescollection.library.model.DisplayFormat;

public class TemperatureNormalizer implements Normalizer<Scalable> {
    // Maps -5..35 degrees Celsius onto 0..1.
    @Override
    public float valueAt(Scalable value, DisplayFormat format) {
        // A reading of 15 gives (15+5)/40 = 0.5. A reading of -10 clamps to -5, giving 0.
        return (Math.min(Math.max(value.getCurrentTemp(), -5.0f), 35.0f) - -5.0f) / 40.0f;
    }
}
