/*
 * Turns the date of a Timed value into a fraction of the year, using the day of the year read from
 * a calendar that is reused on every call.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DayOfYearNormalizer implements Normalizer<Timed> {
    private transient Calendar calendar = new GregorianCalendar();

    @Override
    public float valueAt(Timed value, DisplayFormat format) {
        // The divisor is always 365, so day 366 of a leap year gives about 1.003, just above 1.
        this.calendar.setTime(value.getTime());
        // DAY_OF_YEAR starts at 1, so day 73 gives 0.2.
        return (float) (this.calendar.get(Calendar.DAY_OF_YEAR) / 365.0d);
    }
}
