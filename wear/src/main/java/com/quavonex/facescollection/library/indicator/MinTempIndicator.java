package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Opaque;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.TempFormat;

public class MinTempIndicator extends TextIndicator<Opaque> {
	private static String FORMAT = "%d";

	private transient TempFormat tempFormat = null;
	private transient int minTemp = 0;

	@Override
	public String buildText(Context context) {
		return String.format(FORMAT, minTemp);
	}

	@Override
	public boolean needsRedraw(Opaque newDataWrapper, DisplayFormat displayFormat) {

		// The Celsius value from getMinTemp is converted and truncated toward zero. This local
		// variable shadows the field, which is updated below.
		int minTemp = (int) displayFormat.getTempFormat().fromCelsius(newDataWrapper.getMinTemp());

		boolean changed = this.minTemp != minTemp;

		this.minTemp = minTemp;

		return changed;
	}
}
