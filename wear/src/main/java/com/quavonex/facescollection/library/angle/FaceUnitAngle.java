package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.info.HasRegion;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * Value is the day after tomorrow's condition ordinal, or -1 when absent.
 */
public class FaceUnitAngle extends OrdinalAngle<HasRegion> {
    @Override
    protected WeatherCondition2 getCondition(HasRegion info) {
        return info.getDayAfterTomorrowCondition();
    }
}
