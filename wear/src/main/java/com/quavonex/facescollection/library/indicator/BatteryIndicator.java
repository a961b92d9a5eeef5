package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.info.Spaced;

public class BatteryIndicator extends PercentageIndicator<Spaced> {

	public BatteryIndicator() {
	}

	@Override
	protected float readPercentage(Spaced info) {
		// The value from getPhoneBattery must lie within 0 to 1, or the parent throws.
		return info.getPhoneBattery();
	}

}
