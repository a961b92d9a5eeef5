package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Zoomed;
import com.quavonex.facescollection.library.model.DisplayFormat;

public class PressureIndicator extends TextIndicator<Zoomed> {

	private static final String FORMAT = "%.0f mb";

	private transient float curPressure;

	@Override
	public String buildText(Context context) {
		// The value from getPressure is rounded to a whole number, with the default locale's digits.
		// For example, 1013.4 gives "1013 mb".
		return String.format(FORMAT, curPressure);
	}

	@Override
	public boolean needsRedraw(Zoomed newDataWrapper, DisplayFormat displayFormat) {
		boolean changed = newDataWrapper.getPressure() != curPressure;
		curPressure = newDataWrapper.getPressure();

		return changed;
	}
}
