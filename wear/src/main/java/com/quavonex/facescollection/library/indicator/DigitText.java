/*
 * Shows one clock field of the input time as an entry looked up in a string array resource.
 * needsRedraw sets the calendar to the device zone, loads the time, reads hours, minutes or
 * seconds according to the what value and stores the number. buildText then uses that number as an
 * index into the array, which it loads on first use. Seconds indicators ask for an update every
 * 1000 ms.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.IntegerResources;
import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.HoursFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Date Text.
 */
public class DigitText extends TextIndicator<Timed> {
    /**
     * Refreshed only for hours indicators, so it stays false for minutes and seconds.
     */
    private transient boolean isAMPM = false;
    /**
     * Synced to the default time zone on each update, so a device zone change is picked up.
     */
    private transient Calendar calendar = new GregorianCalendar();
    private transient int curData;
    private transient String[] numbers = null;

    private boolean isMinutes() {
        return "textMinutes".equals(getWhat());
    }

    private boolean isSeconds() {
        return "textSeconds".equals(getWhat());
    }

    private boolean isHours() {
        return "textHours".equals(getWhat());
    }

    @Override
    public String buildText(Context context) {
        if (numbers == null)
            numbers = context.getResources().getStringArray(IntegerResources.numbers);
        // The array must cover every index the field can produce: 0 to 11 for 12-hour hours, 0 to
        // 23 for 24-hour hours, and 0 to 59 for minutes and seconds.
        return numbers[curData];
    }

    @Override
    public boolean needsRedraw(Timed timed, DisplayFormat format) {
        if (isHours()) {
            isAMPM = HoursFormat.TWELVE.equals(format.getHoursFormat());
        }

        if (!TimeZone.getDefault().equals(calendar.getTimeZone())) {
            calendar.setTimeZone(TimeZone.getDefault());
        }
        calendar.setTime(timed.getTime());

        int fieldKey;
        if (isHours()) {
            if (isAMPM) {
                fieldKey = Calendar.HOUR;
            } else {
                fieldKey = Calendar.HOUR_OF_DAY;
            }
        } else if (isMinutes()) {
            fieldKey = Calendar.MINUTE;
        } else if (isSeconds()) {
            fieldKey = Calendar.SECOND;
        } else {
            throw new IllegalArgumentException("Don't know what" + getWhat());
        }

        // curData starts at 0, so a first reading of 0, such as minute zero, reports no change.
        boolean sameData = curData == calendar.get(fieldKey);
        curData = calendar.get(fieldKey);
        return !sameData;
    }

    @Override
    public int getUpdateInterval() {
        if (isSeconds()) {
            return 1000;
        } else {
            return super.getUpdateInterval();
        }
    }
}
