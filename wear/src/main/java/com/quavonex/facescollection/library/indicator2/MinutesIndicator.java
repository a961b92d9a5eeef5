/*
 * Reports the minute within the hour of a Timed value as a number. The minute is read through a
 * calendar kept in the device's current default time zone.
 */
package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@IndicatorName(value = "minutes")
public class MinutesIndicator<T extends Timed> implements Indicator<T> {
    /**
     * This calendar starts in the default zone it had at construction, and valueAt updates it
     * whenever that default changes.
     */
    private Calendar calendar = new GregorianCalendar();

    @Override
    public float valueAt(T value, DisplayFormat format) {
        // Resync with the device zone first, because zones with half-hour offsets read different
        // minutes.
        if (!TimeZone.getDefault().equals(this.calendar.getTimeZone())) {
            this.calendar.setTimeZone(TimeZone.getDefault());
        }
        // For example, 13:07:45 gives 7, because the seconds are dropped.
        this.calendar.setTime(value.getTime());
        // MINUTE is 0..59.
        return this.calendar.get(Calendar.MINUTE);
    }
}
