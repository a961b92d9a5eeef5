/*
 * Renders sunrise and sunset as one text, for example "06:12 19:48". needsRedraw chooses the
 * 24-hour or 12-hour formatter, applies the device time zone and stores both dates. buildText
 * formats those stored dates, so it needs an earlier needsRedraw that stored non-null dates.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.SunTimes;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.HoursFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Sunrise / Sunset Times.
 */
public class SunTimesText extends TextIndicator<SunTimes> {
    private static final String FINAL_FORMAT = "%s %s";
    /**
     * Static and shared by all instances. KK gives hours 00 to 11, so 19:48 becomes 07:48.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat FORMAT_TWELVE = new SimpleDateFormat("KK:mm");
    private transient SimpleDateFormat sunriseSdf = FORMAT;
    private transient SimpleDateFormat sunsetSdf = FORMAT;
    private transient Date sunriseDate;
    private transient Date sunsetDate;
    private transient TimeZone zone;

    @Override
    public String buildText(Context context) {
        return String.format(FINAL_FORMAT, sunriseSdf.format(sunriseDate), sunsetSdf.format(sunsetDate));
    }

    @Override
    public boolean needsRedraw(SunTimes sunTimes, DisplayFormat format) {
        // Switching the hours format alone is not counted as an update below.
        if (HoursFormat.TWELVE.equals(format.getHoursFormat())) {
            sunriseSdf = FORMAT_TWELVE;
            sunsetSdf = FORMAT_TWELVE;
        } else {
            sunriseSdf = FORMAT;
            sunsetSdf = FORMAT;
        }
        boolean zoneChanged = !TimeZone.getDefault().equals(zone);
        zone = TimeZone.getDefault();
        // After the branch above, both fields point at the same static formatter, so this also
        // sets the zone used for the sunset.
        sunriseSdf.setTimeZone(zone);
        // True if either time differs or was never set, or the device time zone changed. The first
        // call therefore always reports an update.
        boolean updated = zoneChanged || (sunsetDate == null || !sunsetDate.equals(sunTimes.getSunset()))
                || (sunriseDate == null || !sunriseDate.equals(sunTimes.getSunrise()));
        sunsetDate = sunTimes.getSunset();
        sunriseDate = sunTimes.getSunrise();
        return updated;
    }
}
