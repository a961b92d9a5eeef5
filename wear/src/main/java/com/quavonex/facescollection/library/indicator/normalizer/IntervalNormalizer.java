/*
 * Gives how far a Timed moment lies between the getSunrise() and getSunset() times of an Interval
 * value, as a fraction from 0 to 1.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Interval;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class IntervalNormalizer implements Normalizer<Interval> {
    private transient Calendar end = new GregorianCalendar();
    private transient Calendar now = new GregorianCalendar();
    private transient Calendar start = new GregorianCalendar();

    @Override
    public float valueAt(Interval value, DisplayFormat format) {
        float fraction = 1.0f;
        this.start.setTime(value.getSunrise());
        this.end.setTime(value.getSunset());
        this.now.setTime(value.getTime());
        // At or before the start gives 0, after the end gives 1, and the end itself gives 1. For
        // example, start 10:00, end 12:00 and now 10:30 gives 0.25.
        if (this.now.after(this.start)) {
            // If start equals end, any later moment fails this test, so the fraction stays 1 and
            // there is no division by zero.
            if (!this.now.after(this.end)) {
                // The numerator is cast to float before the division, so the fraction survives:
                // 1800000 / 7200000 ms gives 0.25.
                fraction = this.start.after(this.end) ? 0.5f : ((float) (this.now.getTimeInMillis() - this.start.getTimeInMillis())) / (this.end.getTimeInMillis() - this.start.getTimeInMillis());
            }
        } else {
            fraction = 0.0f;
        }
        return fraction;
    }
}
