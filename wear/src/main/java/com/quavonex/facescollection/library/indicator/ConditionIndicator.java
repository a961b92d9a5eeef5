/*
 * Shows a weather condition as text, and each subclass chooses which condition to read from the
 * data wrapper. needsRedraw stores each non-null reading, and buildText turns the stored condition
 * into its string resource.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.WeatherCondition2;

public abstract class ConditionIndicator<T> extends TextIndicator<T> {

	private transient WeatherCondition2 curCondition;

	/**
	 * Called once for each needsRedraw with the new data wrapper.
	 */
	protected abstract WeatherCondition2 readCondition(T info);

	@Override
	public String buildText(Context context) {
		return curCondition == null ? null : context.getString(curCondition.getStringResID());
	}

	@Override
	public boolean needsRedraw(T newDataWrapper, DisplayFormat displayFormat) {
		WeatherCondition2 newCondition = readCondition(newDataWrapper);
		// A null reading keeps the previous condition and reports no change. buildText returns
		// null until the first non-null reading.
		boolean changed = null != newCondition && !newCondition.equals(curCondition);

		if (null != newCondition) {
			curCondition = newCondition;
		}
		return changed;
	}
}
