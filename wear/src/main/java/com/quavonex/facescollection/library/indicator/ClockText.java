/*
 * Formats the sunrise date of its input as hours-and-minutes text. needsRedraw must run before
 * buildText: it picks the 24-hour or 12-hour formatter, applies the device time zone and stores
 * the date that buildText later formats.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Created;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.HoursFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * created text.
 */
public class ClockText extends TextIndicator<Created> {
    /**
     * Static, so every instance shares these formatters, and the zone set in needsRedraw applies
     * to all of them. KK gives 00 to 11, so 17:05 shows as 05:05.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat FORMAT_TWELVE = new SimpleDateFormat("KK:mm");
    private transient SimpleDateFormat sdf = FORMAT;
    private transient Date curDate;
    private transient TimeZone zone;

    @Override
    public String buildText(Context context) {
        return sdf.format(curDate);
    }

    @Override
    public boolean needsRedraw(Created created, DisplayFormat format) {
        // A different date, hours format or device time zone reports a change.
        SimpleDateFormat previous = sdf;
        if (HoursFormat.TWELVE.equals(format.getHoursFormat())) {
            sdf = FORMAT_TWELVE;
        } else {
            sdf = FORMAT;
        }
        boolean zoneChanged = !TimeZone.getDefault().equals(zone);
        zone = TimeZone.getDefault();
        sdf.setTimeZone(zone);
        // previous != sdf compares formatter identity, which differs only when the hours format
        // switched since the last call.
        boolean changed = zoneChanged || previous != sdf || curDate == null || !curDate.equals(created.getSunrise());
        curDate = created.getSunrise();
        return changed;
    }
}
