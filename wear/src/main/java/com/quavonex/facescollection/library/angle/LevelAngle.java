package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.Zoomed;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Returns the pressure unchanged as the image value. The display format is ignored.
 */
public class LevelAngle extends ImageIndicator<Zoomed> {
    @Override
    public float computeValue(Zoomed info, DisplayFormat format) {
        return info.getPressure();
    }
}
