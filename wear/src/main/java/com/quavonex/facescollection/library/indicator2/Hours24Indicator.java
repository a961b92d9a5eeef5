/*
 * Reads the hour of day, 0 to 23, from a Timed value, using a reused calendar kept on the device's
 * default time zone.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@IndicatorName(value = "hours24")
public class Hours24Indicator<T extends Timed> implements Indicator<T> {
    private Calendar calendar = new GregorianCalendar();

    @Override
    public float valueAt(T value, DisplayFormat format) {
        // Checked on every call so a time zone change is picked up. For 18:30 the method then
        // returns 18.0.
        if (!TimeZone.getDefault().equals(this.calendar.getTimeZone())) {
            this.calendar.setTimeZone(TimeZone.getDefault());
        }
        this.calendar.setTime(value.getTime());
        // HOUR_OF_DAY gives 0..23.
        return this.calendar.get(Calendar.HOUR_OF_DAY);
    }
}
