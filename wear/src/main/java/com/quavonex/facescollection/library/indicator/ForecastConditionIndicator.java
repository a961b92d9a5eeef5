package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.info.HasRegion;
import com.quavonex.facescollection.library.model.WeatherCondition2;

public class ForecastConditionIndicator extends ConditionIndicator<HasRegion> {

	@Override
	protected WeatherCondition2 readCondition(HasRegion info) {
		// The condition comes from getDayAfterTomorrowCondition of the data wrapper.
		return info.getDayAfterTomorrowCondition();
	}

}
