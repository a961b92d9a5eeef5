package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.Angled;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns the watch battery level unchanged as the image value. The display format is ignored.
 */
public class ValueAngleAlt extends ImageIndicator<Angled> {
    @Override
    public float computeValue(Angled info, DisplayFormat format) {
        return info.getWearBattery();
    }
}
