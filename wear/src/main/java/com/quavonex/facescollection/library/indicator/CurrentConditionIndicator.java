package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.info.HasBounds;
import com.quavonex.facescollection.library.model.WeatherCondition2;

public class CurrentConditionIndicator extends ConditionIndicator<HasBounds> {

	@Override
	protected WeatherCondition2 readCondition(HasBounds info) {
		// The condition comes from getTodayCondition of the data wrapper.
		return info.getTodayCondition();
	}

}
