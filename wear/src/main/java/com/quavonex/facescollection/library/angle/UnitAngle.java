package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.info.HasBounds;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * Value is today's condition ordinal, or -1 when absent.
 */
public class UnitAngle extends OrdinalAngle<HasBounds> {
    @Override
    protected WeatherCondition2 getCondition(HasBounds info) {
        return info.getTodayCondition();
    }
}
