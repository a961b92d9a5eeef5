package com.quavonex.facescollection.library.indicator2;

import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;

@IndicatorName(value = "seconds")
public class SecondsIndicator<T extends Timed> implements Indicator<T> {
    private Calendar calendar = new GregorianCalendar();

    @Override
    public float valueAt(T value, DisplayFormat format) {
        this.calendar.setTime(value.getTime());
        // SECOND is 0..59. Unlike the other time indicators, this one does not resync
        // the time zone.
        return this.calendar.get(Calendar.SECOND);
    }
}
