package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.info.HasPivot;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * Value is the third day's condition ordinal, or -1 when absent.
 */
public class ForecastUnitAngle extends OrdinalAngle<HasPivot> {
    @Override
    protected WeatherCondition2 getCondition(HasPivot info) {
        return info.getThirdDayCondition();
    }
}
