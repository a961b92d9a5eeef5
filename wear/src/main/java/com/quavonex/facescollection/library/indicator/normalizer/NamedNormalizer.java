/*
 * Normalizes by passing the stored name, the data and the format to the evaluate method of the
 * shared resource cache, then clamping the double it returns.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.render.ResourceLoader;

public class NamedNormalizer implements Normalizer<IndicatorData> {
    /**
     * Set once by the constructor and only read through getName().
     */
    private String name;

    public NamedNormalizer(String name) {
        this.name = name;
    }

    @Override
    public float valueAt(IndicatorData value, DisplayFormat format) {
        // The cache evaluates by name. Its result is clamped to 0..1, so 1.4 becomes 1 and -0.2
        // becomes 0.
        return (float) Math.min(1.0d, Math.max(0.0d, ResourceLoader.getResourceCache().evaluate(getName(), value, format)));
    }

    public String getName() {
        return this.name;
    }
}
