/*
 * Gives how far the current month has run, counted in whole hours, as a fraction of the month's
 * length. The Scalable argument and the format are not read, and one static calendar is shared by
 * all instances.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Scalable;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.TimeZone;

public class MonthProgressNormalizer implements Normalizer<Scalable> {
    private static final Calendar calendar = Calendar.getInstance();

    @Override
    public float valueAt(Scalable value, DisplayFormat format) {
        if (!TimeZone.getDefault().equals(calendar.getTimeZone())) {
            calendar.setTimeZone(TimeZone.getDefault());
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        int absoluteHours = ((calendar.get(Calendar.DAY_OF_MONTH) - 1) * 24) + calendar.get(Calendar.HOUR_OF_DAY);
        // Move to the last day of the month to get its length.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // Day 10 at 06:00 in a 30-day month gives (9*24+6)/720 = 222/720, about 0.308.
        return ((float) absoluteHours) / (calendar.get(Calendar.DAY_OF_MONTH) * 24);
    }
}
