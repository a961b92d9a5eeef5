package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.HasEntry;
import com.quavonex.facescollection.library.model.DisplayFormat;

/**
 * Unlike OrdinalAngle, a null moon phase is not mapped to -1. It must be non-null.
 */
public class KindAngle extends ImageIndicator<HasEntry> {
    @Override
    public float computeValue(HasEntry info, DisplayFormat format) {
        return info.getMoonPhase().ordinal();
    }
}
