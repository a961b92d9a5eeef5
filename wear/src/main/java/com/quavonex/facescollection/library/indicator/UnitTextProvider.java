package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.info.HasPivot;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * The text is the third day's condition. A null value is passed on unchanged.
 */
public class UnitTextProvider extends ConditionIndicator<HasPivot> {
    @Override
    protected WeatherCondition2 readCondition(HasPivot info) {
        return info.getThirdDayCondition();
    }
}
