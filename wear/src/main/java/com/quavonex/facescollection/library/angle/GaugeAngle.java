package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.Rotatable;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns the humidity unchanged as the image value. The display format is ignored.
 */
public class GaugeAngle extends ImageIndicator<Rotatable> {
    @Override
    public float computeValue(Rotatable info, DisplayFormat format) {
        return info.getHumidity();
    }
}
