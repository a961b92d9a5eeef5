/*
 * Reports the hour of a Timed value as a plain number. On each call the display format decides
 * between a twelve-hour and a twenty-four-hour reading.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.HoursFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@IndicatorName(value = "hours")
public class HoursIndicator<T extends Timed> implements Indicator<T> {
    private Calendar calendar = new GregorianCalendar();

    @Override
    public float valueAt(T value, DisplayFormat format) {
        int hour;
        // Resync with the device time zone on every call.
        if (!TimeZone.getDefault().equals(this.calendar.getTimeZone())) {
            this.calendar.setTimeZone(TimeZone.getDefault());
        }
        // format itself must not be null, because getHoursFormat() is called on it.
        this.calendar.setTime(value.getTime());
        // The twelve-hour format gives 1..12 with 0 shown as 12. Any other format, including null,
        // uses HOUR_OF_DAY 0..23.
        if (HoursFormat.TWELVE.equals(format.getHoursFormat())) {
            // At 13:05 HOUR reads 1, giving 1. At 00:20 it reads 0, which becomes 12.
            hour = this.calendar.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
        } else {
            // At 13:05 this gives 13, and midnight gives 0.
            hour = this.calendar.get(Calendar.HOUR_OF_DAY);
        }
        return hour;
    }
}
