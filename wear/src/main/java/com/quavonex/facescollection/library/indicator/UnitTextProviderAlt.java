package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.info.HasOffset;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * The text is tomorrow's condition. A null value is passed on unchanged.
 */
public class UnitTextProviderAlt extends ConditionIndicator<HasOffset> {
    @Override
    protected WeatherCondition2 readCondition(HasOffset info) {
        return info.getTomorrowCondition();
    }
}
