/*
 * Shows the moon phase from the data wrapper as its string resource. needsRedraw stores the phase
 * and reports whether it changed. buildText needs that stored phase, so needsRedraw must run
 * first.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.HasEntry;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.FrameInfo;

public class MoonPhaseIndicator extends TextIndicator<HasEntry> {

	private transient FrameInfo curPhase;

	public MoonPhaseIndicator() {
	}

	@Override
	public String buildText(Context context) {
		return context.getString(curPhase.getResID());
	}

	@Override
	public boolean needsRedraw(HasEntry newDataWrapper, DisplayFormat displayFormat) {
		// getMoonPhase must not return null. The first call always reports a change.
		boolean changed = !newDataWrapper.getMoonPhase().equals(curPhase);

		// The stored phase comes from a second getMoonPhase call.
		curPhase = newDataWrapper.getMoonPhase();

		return changed;
	}
}
