/*
 * Shows the city name from the data wrapper as text. needsRedraw stores it and buildText returns
 * it as stored.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.text.TextUtils;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Labeled;
import com.quavonex.facescollection.library.model.DisplayFormat;

public class LocationIndicator extends TextIndicator<Labeled> {

	/**
	 * Holds the latest city name. It is null before any label arrives and whenever the latest
	 * label was null.
	 */
	private String curLocation = null;

	public LocationIndicator() {
	}

	@Override
	public String buildText(Context context) {
		return curLocation;
	}

	@Override
	public boolean needsRedraw(Labeled newDataWrapper, DisplayFormat displayFormat) {
		String newLocation = newDataWrapper.getCityName();
		// The comparison is null-safe. The value starts null, so a first null label reports no
		// change.
		boolean changed = !TextUtils.equals(newLocation, curLocation);

		curLocation = newLocation;

		return changed;
	}
}
