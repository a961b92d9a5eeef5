package com.quavonex.facescollection.library.indicator2;

import android.location.Location;

import com.quavonex.facescollection.library.info.Seasonal;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@IndicatorName(value = "season")
public class SeasonIndicator<T extends Seasonal> implements Indicator<T> {
    private Calendar autumnEquinox;
    private Calendar calendar;
    private int seasonIndex = 0;
    private Calendar springEquinox;
    private Calendar summerSolstice;
    private Calendar winterSolstice;

    public SeasonIndicator() {
        Calendar calendar = new GregorianCalendar();
        this.calendar = calendar;
        this.autumnEquinox = new GregorianCalendar();
        this.summerSolstice = new GregorianCalendar();
        this.springEquinox = new GregorianCalendar();
        this.winterSolstice = new GregorianCalendar();
        // Field 5 is DAY_OF_MONTH and field 2 is the zero-based MONTH, so this boundary is 23
        // September; seasonAt moves the four boundaries to the year of the date asked about.
        this.autumnEquinox.set(5, 23);
        this.autumnEquinox.set(2, 8);
        this.summerSolstice.set(5, 21);
        this.summerSolstice.set(2, 5);
        this.springEquinox.set(5, 21);
        this.springEquinox.set(2, 2);
        this.winterSolstice.set(5, 22);
        this.winterSolstice.set(2, 11);
        Calendar[] boundaries = new Calendar[]{this.autumnEquinox, this.summerSolstice, this.springEquinox, this.winterSolstice};
        int count = boundaries.length;
        for (int index = 0; index < count; index++) {
            Calendar c = boundaries[index];
            // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
            c.set(11, 0);
            c.set(12, 0);
            c.set(13, 0);
        }
    }

    // Counts from winter (0) to autumn (3); shifted by half a year in the southern hemisphere.
    private int seasonAt(Date timestamp, Location location) {
        int i = 0;
        this.calendar.setTime(timestamp);
        // Field 1 is YEAR.
        for (Calendar c : new Calendar[]{this.autumnEquinox, this.summerSolstice, this.springEquinox, this.winterSolstice}) {
            c.set(1, this.calendar.get(1));
        }
        // Boundaries are checked in calendar order. A date not after the spring equinox, or after
        // the winter solstice, stays winter (0).
        if (this.calendar.after(this.springEquinox)) {
            if (this.calendar.after(this.summerSolstice)) {
                if (this.calendar.after(this.autumnEquinox)) {
                    if (!this.calendar.after(this.winterSolstice)) {
                        i = 3;
                    }
                } else {
                    i = 2;
                }
            } else {
                i = 1;
            }
        }
        // location must not be null. Southern latitudes shift by two seasons, so spring (1)
        // becomes autumn (3) and summer (2) becomes winter (0).
        if (location.getLatitude() < 0.0d) {
            return (i + 2) % 4;
        }
        return i;
    }

    @Override
    public float valueAt(T value, DisplayFormat format) {
        return (float) seasonAt(value.getTime(), value.getLocation());
    }
}
