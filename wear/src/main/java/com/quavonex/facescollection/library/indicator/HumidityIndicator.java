package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Rotatable;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Locale;

public class HumidityIndicator extends TextIndicator<Rotatable> {

	public static final String FORMAT = "%.0f%%";

	private transient float curHumidity = 0;

	public HumidityIndicator() {
	}

	@Override
	public String buildText(Context context) {
		return String.format(Locale.ENGLISH, FORMAT, curHumidity * 100);
	}

	@Override
	public boolean needsRedraw(Rotatable newDataWrapper, DisplayFormat displayFormat) {
		// The value from getHumidity is a fraction from 0 to 1. For example, 0.63 is shown as
		// "63%". Because it starts at 0, a first 0 reports no change.
		boolean changed = newDataWrapper.getHumidity() != curHumidity;
		curHumidity = newDataWrapper.getHumidity();

		if (curHumidity > 1 || curHumidity < 0) {
			throw new IllegalArgumentException("Humidity must be between 0 and 1");
		}

		return changed;
	}
}
