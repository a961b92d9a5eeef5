/*
 * Scales the pressure reading of a Zoomed value linearly. The lower bound is applied before the
 * division and the upper bound after it, so 1100 gives 180/140 and is then pinned to 1.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Zoomed;
import com.quavonex.facescollection.library.model.DisplayFormat;

public class PressureNormalizer implements Normalizer<Zoomed> {
    // Maps 920..1060 onto 0..1.
    @Override
    public float valueAt(Zoomed value, DisplayFormat format) {
        // Clamped on both sides: 990 gives 70/140 = 0.5, and 900 gives 0.
        return Math.min(Math.max(value.getPressure() - 920.0f, 0.0f) / 140.0f, 1.0f);
    }
}
