/*
 * Base for indicators that show a 0 to 1 fraction as a whole percentage. Subclasses supply
 * readPercentage. needsRedraw stores the value and rejects anything out of range, and buildText
 * formats the stored value.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Locale;

public abstract class PercentageIndicator<T> extends TextIndicator<T> {

	private static final String FORMAT = "%.0f%%";

	private transient float curPercentage = 0;

	protected abstract float readPercentage(T info);

	@Override
	public final String buildText(Context context) {
		// 0.425 gives 42.5, which prints as "43%". Locale.ENGLISH fixes the digits whatever the
		// device locale.
		return String.format(Locale.ENGLISH, FORMAT, curPercentage * 100);
	}

	@Override
	public final boolean needsRedraw(T newDataWrapper, DisplayFormat displayFormat) {

		float newValue = readPercentage(newDataWrapper);

		// Float values are compared exactly, so any tiny difference counts as a change.
		boolean changed = newValue != curPercentage;

		curPercentage = newValue;

		if (curPercentage > 1 || curPercentage < 0) {
			throw new IllegalArgumentException("Battery Percentage must be between 0 and 1");
		}
		return changed;
	}
}
