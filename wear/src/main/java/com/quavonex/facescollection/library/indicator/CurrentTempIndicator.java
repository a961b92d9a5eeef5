/*
 * Shows the current temperature as a whole number in the unit chosen by the display format.
 * needsRedraw converts and stores the reading, and buildText later formats the stored value.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Scalable;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.TempFormat;

public class CurrentTempIndicator extends TextIndicator<Scalable> {

	private static final String FORMAT = "%d";


	private transient TempFormat tempFormat = null;
	private transient int curVal = 0;

	public CurrentTempIndicator() {
	}

	@Override
	public String buildText(Context context) {
		// Formats with the default locale, so the digits follow the device settings.
		return String.format(FORMAT, curVal);
	}

	@Override
	public boolean needsRedraw(Scalable newDataWrapper, DisplayFormat displayFormat) {
		// The Celsius value from getCurrentTemp is converted to the display unit, then truncated toward
		// zero. For example, 21.7 gives 21 and -0.5 gives 0.
		int newVal = (int) displayFormat.getTempFormat().fromCelsius(newDataWrapper.getCurrentTemp());

		// curVal starts at 0, so a first reading that truncates to 0 reports no change.
		boolean changed = newVal != curVal;

		curVal = newVal;
		return changed;
	}
}
