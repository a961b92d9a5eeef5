package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.Scalable;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns the current temperature unchanged as the image value. The display format is ignored.
 */
public class ValueAngle extends ImageIndicator<Scalable> {
    @Override
    public float computeValue(Scalable info, DisplayFormat format) {
        return info.getCurrentTemp();
    }
}
