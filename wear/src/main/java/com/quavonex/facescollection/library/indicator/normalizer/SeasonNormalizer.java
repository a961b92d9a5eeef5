/*
 * Places a date in one of four seasons and reports it as a quarter step: 0, 0.25, 0.5 or 0.75. The
 * constructor sets four calendars once, to fixed equinox and solstice days at midnight. seasonAt
 * moves them to the year of the date asked about, compares against them in order, and shifts the
 * result for negative latitude. Each call rewrites these shared calendars.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import android.location.Location;

import com.quavonex.facescollection.library.info.Seasonal;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SeasonNormalizer implements Normalizer<Seasonal> {
    private transient Calendar autumnEquinox = new GregorianCalendar();
    private transient Calendar calendar = new GregorianCalendar();
    private transient int seasonIndex = 0;
    private transient Calendar springEquinox = new GregorianCalendar();
    private transient Calendar summerSolstice = new GregorianCalendar();
    private transient Calendar winterSolstice = new GregorianCalendar();

    public SeasonNormalizer() {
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
        // For 15 May: it is after 21 March but not after 21 June, so the season is 1.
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
    public float valueAt(Seasonal value, DisplayFormat format) {
        return 0.25f * seasonAt(value.getTime(), value.getLocation());
    }
}
