/*
 * Turns a timestamp into one clock field, chosen by the what value, as an image value.
 * computeValue moves the kept calendar to the device's current zone before loading the time, so
 * each call reads fields in the zone in effect at that moment. Any other what value throws.
 */
package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ClockAngle extends ImageIndicator<Timed> {
    /**
     * Kept between calls and given a new zone only when the default zone differs from its own.
     */
    private transient Calendar calendar = new GregorianCalendar();

    private float getSeconds() {
        return calendar.get(Calendar.SECOND);
    }

    private float getMinutes() {
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * HOUR is the 12-hour field, 0 to 11: at 15:42:07 this returns 3, while minutes give 42 and
     * seconds give 7.
     */
    private float getHours() {
        return calendar.get(Calendar.HOUR);
    }

    @Override
    public float computeValue(Timed timed, DisplayFormat format) {
        float value;
        if (!TimeZone.getDefault().equals(calendar.getTimeZone())) {
            calendar.setTimeZone(TimeZone.getDefault());
        }
        calendar.setTime(timed.getTime());
        if (isHours()) {
            value = getHours();
        } else if (isMinutes()) {
            value = getMinutes();
        } else if (isSeconds()) {
            value = getSeconds();
        } else {
            throw new IllegalArgumentException("Unknown what for DateImageIndicator: " + getWhat());
        }
        return value;
    }

    public boolean isSeconds() {
        return "seconds".equals(getWhat());
    }

    public boolean isMinutes() {
        return "minutes".equals(getWhat());
    }

    public boolean isHours() {
        return "hours".equals(getWhat());
    }
}
