/*
 * Picks AM, PM or no marker for the time in the data wrapper and shows the matching string
 * resource. needsRedraw computes and stores the value and reports whether it changed. buildText
 * reads that stored value, so needsRedraw must run first.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.HoursFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class AmPmIndicator extends TextIndicator<Timed> {

	private transient Calendar calendar = new GregorianCalendar();

	private transient AmPmValue curValue;

	@Override
	public String buildText(Context context) {
		return context.getString(curValue.getResId());
	}

	@Override
	public boolean needsRedraw(Timed newDataWrapper, DisplayFormat displayFormat) {
		// The calendar is reused across calls, so a change of the device's default time zone is
		// copied into it before each reading.
		if (!TimeZone.getDefault().equals(calendar.getTimeZone())) {
			calendar.setTimeZone(TimeZone.getDefault());
		}
		calendar.setTime(newDataWrapper.getTime());

		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

		AmPmValue newValue;
		// Hours 0 to 11 are AM and hours 12 to 23 are PM, in the calendar's default time zone.
		if (hourOfDay >= 0 && hourOfDay < 12) {
			newValue = AmPmValue.AM;
		} else {
			newValue = AmPmValue.PM;
		}

		// A 24-hour format overrides AM or PM with NONE.
		if (HoursFormat.TWENTYFOR.equals(displayFormat.getHoursFormat())) {
			newValue = AmPmValue.NONE;
		}

		// curValue starts null, so the first call always reports a change.
		boolean changed = !newValue.equals(curValue);

		curValue = newValue;

		return changed;
	}
}
