/*
 * Produces an image value by evaluating the template string through the shared resource cache
 * against the indicator data and display format, then narrowing the result to float.
 */
package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.render.ResourceLoader;

/**
 * Image indicator whose value is computed from a template.
 */
public class TemplateAngle extends ImageIndicator<IndicatorData> {
    private String template;

    @Override
    public float computeValue(IndicatorData data, DisplayFormat format) {
        return (float) ResourceLoader.getResourceCache().evaluate(template, data, format);
    }
}
