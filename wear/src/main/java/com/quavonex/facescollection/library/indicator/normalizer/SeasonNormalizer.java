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
        // A date not after the spring equinox, or after the winter solstice, stays winter (0).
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
        // becomes autumn (3).
        if (location.getLatitude() < 0.0d) {
            return (i + 2) % 4;
        }
        return i;
    }

    @Override
    public float valueAt(Seasonal value, DisplayFormat format) {
        // The four seasons map to 0, 0.25, 0.5 and 0.75, so the value never reaches 1.
        return 0.25f * ((float) seasonAt(value.getTime(), value.getLocation()));
    }
}
