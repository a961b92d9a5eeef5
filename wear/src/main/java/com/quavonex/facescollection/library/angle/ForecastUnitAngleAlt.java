package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.info.HasOffset;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * Value is tomorrow's condition ordinal, or -1 when it is absent.
 */
public class ForecastUnitAngleAlt extends OrdinalAngle<HasOffset> {
    @Override
    protected WeatherCondition2 getCondition(HasOffset info) {
        return info.getTomorrowCondition();
    }
}
