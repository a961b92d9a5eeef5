/*
 * Formats the wrapper's time as one text field chosen by getWhat: hours, minutes, seconds or a
 * custom pattern. needsRedraw rebuilds the formatter, formats the time and keeps the text, which
 * buildText returns. getUpdateInterval asks for faster refreshes when seconds or milliseconds
 * appear.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.HoursFormat;

import java.text.SimpleDateFormat;

public class DateTextIndicator extends TextIndicator<Timed> {

	private String dateFormat;

	private transient SimpleDateFormat mySdf;

	private transient String curText = null;

	private void updateFormatter(DisplayFormat displayFormat) {
		// Only "hours" is matched ignoring case. The other keys must match exactly.
		if ("hours".equalsIgnoreCase(getWhat())) {
			if (HoursFormat.TWELVE.equals(displayFormat.getHoursFormat())) {
				// "KK" counts hours 00 to 11, so noon is shown as 00.
				mySdf = new SimpleDateFormat("KK");
			} else {
				mySdf = new SimpleDateFormat("HH");
			}
		} else if ("minutes".equals(getWhat())) {
			mySdf = new SimpleDateFormat("mm");
		} else if ("seconds".equals(getWhat())) {
			mySdf = new SimpleDateFormat("ss");
		} else if ("dateFormat".equals(getWhat())) {
			mySdf = new SimpleDateFormat(dateFormat);
		} else {
			throw new IllegalArgumentException("Unsupported what for DateTextIndicator: " + getWhat());
		}
	}

	public DateTextIndicator() {
	}

	@Override
	public String buildText(Context context) {
		return curText;
	}

	@Override
	public boolean needsRedraw(Timed newDataWrapper, DisplayFormat displayFormat) {
		// The formatter is rebuilt on every call, so a change to the hours format takes effect at
		// the next check.
		updateFormatter(displayFormat);
		String newText = mySdf.format(newDataWrapper.getTime());

		// On the first call curText is null, equalsIgnoreCase returns false, and a change is
		// reported.
		boolean noChanged = newText.equalsIgnoreCase(curText);

		curText = newText;

		return !noChanged;
	}

	@Override
	public int getUpdateInterval() {
		if ("dateFormat".equals(getWhat())) {
			// An uppercase 'S' (milliseconds) is checked first, so a pattern with both 's' and 'S'
			// refreshes every 100 ms.
			if (getDateFormat().contains("S")) {
				return 100;
			} else if (getDateFormat().contains("s")) {
				return 1000;
			}
		} else if ("seconds".equals(getWhat())) {
			return 1000;
		}
		// Any other case, including a custom pattern without seconds, uses the parent's interval.
		return super.getUpdateInterval();
	}

	public String getDateFormat() {
		return dateFormat;
	}
}
