/*
 * Reads the hour on a 12-hour clock, 1 to 12, from a Timed value in the device's current default
 * time zone.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@IndicatorName(value = "hours12")
public class Hours12Indicator<T extends Timed> implements Indicator<T> {
    private Calendar calendar = new GregorianCalendar();

    @Override
    public float valueAt(T value, DisplayFormat format) {
        // Resynced on each call, so a time zone change on the device shows up without rebuilding
        // the indicator.
        if (!TimeZone.getDefault().equals(this.calendar.getTimeZone())) {
            this.calendar.setTimeZone(TimeZone.getDefault());
        }
        this.calendar.setTime(value.getTime());
        // HOUR is 0..11, so midnight and noon both read 0 and are shown as 12.
        int hour = this.calendar.get(Calendar.HOUR);
        if (hour == 0) {
            hour = 12;
        }
        // For 13:45, HOUR is 1, returned as 1.0.
        return hour;
    }
}
