/*
 * Places a date in one of four seasons and returns the raw index 0 to 3, unlike the quarter steps
 * of SeasonNormalizer. The constructor sets fixed equinox and solstice days at midnight once.
 * seasonAt moves them to the year of the date asked about, compares in order, and shifts the
 * result for negative latitude. Every call rewrites these calendars, so one instance carries state
 * between calls.
 */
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
        this.calendar = new GregorianCalendar();
        this.autumnEquinox = new GregorianCalendar();
        this.summerSolstice = new GregorianCalendar();
        this.springEquinox = new GregorianCalendar();
        this.winterSolstice = new GregorianCalendar();
        // seasonAt moves the four boundaries to the year of the date asked about.
        this.autumnEquinox.set(Calendar.DAY_OF_MONTH, 23);
        this.autumnEquinox.set(Calendar.MONTH, Calendar.SEPTEMBER);
        this.summerSolstice.set(Calendar.DAY_OF_MONTH, 21);
        this.summerSolstice.set(Calendar.MONTH, Calendar.JUNE);
        this.springEquinox.set(Calendar.DAY_OF_MONTH, 21);
        this.springEquinox.set(Calendar.MONTH, Calendar.MARCH);
        this.winterSolstice.set(Calendar.DAY_OF_MONTH, 22);
        this.winterSolstice.set(Calendar.MONTH, Calendar.DECEMBER);
        Calendar[] boundaries = new Calendar[]{this.autumnEquinox, this.summerSolstice, this.springEquinox, this.winterSolstice};
        int count = boundaries.length;
        for (int index = 0; index < count; index++) {
            Calendar boundary = boundaries[index];
            boundary.set(Calendar.HOUR_OF_DAY, 0);
            boundary.set(Calendar.MINUTE, 0);
            boundary.set(Calendar.SECOND, 0);
        }
    }

    // Counts from winter (0) to autumn (3); shifted by half a year in the southern hemisphere.
    private int seasonAt(Date timestamp, Location location) {
        // Stays 0 for dates up to the spring boundary and for dates past the winter one, so early
        // January and late December both give 0.
        int season = 0;
        this.calendar.setTime(timestamp);
        for (Calendar boundary : new Calendar[]{this.autumnEquinox, this.summerSolstice, this.springEquinox, this.winterSolstice}) {
            // Without copying the year, the boundaries would keep the year of construction, and
            // every date in a later year would fall past all four.
            boundary.set(Calendar.YEAR, this.calendar.get(Calendar.YEAR));
        }
        // For 1 October: it is after 23 September but not after 22 December, so the season is 3.
        if (this.calendar.after(this.springEquinox)) {
            if (this.calendar.after(this.summerSolstice)) {
                if (this.calendar.after(this.autumnEquinox)) {
                    if (!this.calendar.after(this.winterSolstice)) {
                        season = 3;
                    }
                } else {
                    season = 2;
                }
            } else {
                season = 1;
            }
        }
        // Adding 2 modulo 4 swaps the halves of the year, so 1 becomes 3 and 3 becomes 1. A null
        // location throws NullPointerException here.
        if (location.getLatitude() < 0.0d) {
            return (season + 2) % 4;
        }
        return season;
    }

    @Override
    public float valueAt(T value, DisplayFormat format) {
        return seasonAt(value.getTime(), value.getLocation());
    }
}
