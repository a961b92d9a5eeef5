/*
 * Turns the time in a Timed value into a 0..1 position picked by the mode string given at
 * construction: half-day, whole day, minute of the hour, or second of the minute, either stepped
 * or smooth. valueAt first puts the one reused calendar on the device's default time zone, then
 * hands off to a helper that loads the time into it and reads its fields. getUpdateInterval tells
 * callers how often, in milliseconds, that mode needs a fresh value.
 */
package com.quavonex.facescollection.library.indicator.normalizer;

import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ClockNormalizer implements Normalizer<Timed> {
    private transient Calendar calendar = new GregorianCalendar();
    private String mode;

    public ClockNormalizer(String mode) {
        this.mode = mode;
    }

    private float fractionOfDay(Timed value) {
        this.calendar.setTime(value.getTime());
        return ((this.calendar.get(Calendar.HOUR_OF_DAY) * 60) + this.calendar.get(Calendar.MINUTE)) / 1440.0f;
    }

    private float halfDayFraction(Timed value) {
        // Doubling folds the day onto twelve hours. For 18:30 the day fraction is 1110/1440 =
        // 0.771, which doubles to 1.542, and subtracting 1 gives 0.542.
        float fod = fractionOfDay(value) * 2.0f;
        if (fod >= 1.0f) {
            return fod - 1.0f;
        }
        return fod;
    }

    private float minuteFraction(Timed value) {
        this.calendar.setTime(value.getTime());
        return this.calendar.get(Calendar.MINUTE) / 60.0f;
    }

    private boolean isHours24() {
        // Matched with equals, so only the exact lower-case "hours24" selects this mode. The other
        // modes ignore case.
        return "hours24".equals(getMode());
    }

    private float smoothMinuteFraction(Timed value) {
        this.calendar.setTime(value.getTime());
        return ((this.calendar.get(Calendar.SECOND) * 1000) + this.calendar.get(Calendar.MILLISECOND)) / 60000.0f;
    }

    private boolean isSmoothSeconds() {
        return "smoothseconds".equalsIgnoreCase(getMode());
    }

    private float secondFraction(Timed value) {
        this.calendar.setTime(value.getTime());
        return this.calendar.get(Calendar.SECOND) / 60.0f;
    }

    private boolean isSeconds() {
        return "seconds".equalsIgnoreCase(getMode());
    }

    private boolean isMinutes() {
        return "minutes".equalsIgnoreCase(getMode());
    }

    private boolean isHours() {
        return "hours".equalsIgnoreCase(getMode());
    }

    @Override
    public float valueAt(Timed value, DisplayFormat format) {
        float fraction;
        if (!TimeZone.getDefault().equals(this.calendar.getTimeZone())) {
            this.calendar.setTimeZone(TimeZone.getDefault());
        }
        if (isHours()) {
            fraction = halfDayFraction(value);
        } else if (isMinutes()) {
            fraction = minuteFraction(value);
        } else if (isSeconds()) {
            fraction = secondFraction(value);
        } else if (isSmoothSeconds()) {
            fraction = smoothMinuteFraction(value);
        } else if (isHours24()) {
            fraction = fractionOfDay(value);
        } else {
            // Reached for any other mode, null included, because both equals and equalsIgnoreCase
            // return false for null.
            throw new IllegalArgumentException("TimeAnalogicIndicator was set-up with a wrong what : " + getMode());
        }
        return fraction;
    }

    public int getUpdateInterval() {
        // In milliseconds: 1000 for seconds, 100 for smoothseconds, and 60000 for every other
        // mode.
        return isSeconds() ? 1000 : isSmoothSeconds() ? 100 : 60000;
    }

    public String getMode() {
        return this.mode;
    }
}
