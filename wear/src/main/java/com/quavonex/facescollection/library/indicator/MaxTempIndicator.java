package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Weighted;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.TempFormat;

public class MaxTempIndicator extends TextIndicator<Weighted> {

	private static String FORMAT = "%d";


	private transient TempFormat tempFormat = null;
	private transient int maxTemp = 0;

	@Override
	public String buildText(Context context) {
		return String.format(FORMAT, maxTemp);
	}

	@Override
	public boolean needsRedraw(Weighted newDataWrapper, DisplayFormat displayFormat) {

		// The Celsius value from getMaxTemp is converted and truncated toward zero. This local
		// variable shadows the field, which is updated below.
		int maxTemp = (int) displayFormat.getTempFormat().fromCelsius(newDataWrapper.getMaxTemp());

		boolean changed = this.maxTemp != maxTemp;

		this.maxTemp = maxTemp;

		return changed;
	}

}
