package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.Spaced;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns the phone battery level unchanged as the image value. The display format is ignored.
 */
public class MeasureAngle extends ImageIndicator<Spaced> {
    @Override
    public float computeValue(Spaced info, DisplayFormat format) {
        return info.getPhoneBattery();
    }
}
