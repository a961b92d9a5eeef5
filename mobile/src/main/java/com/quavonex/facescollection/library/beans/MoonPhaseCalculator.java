/*
 * Maps the calendar's current instant to a phase index by counting days since a reference new moon
 * and taking the remainder of a mean lunar month.
 */
package com.quavonex.facescollection.library.beans;

import java.util.Calendar;

/**
 * Moon phase of a moment, from the mean length of a lunar month counted from a known new moon.
 */
public class MoonPhaseCalculator {
    private static final double SYNODIC_MONTH_DAYS = 29.530588853;
    /**
     * New moon of 2000-01-06 18:14 UTC.
     */
    private static final long KNOWN_NEW_MOON_MILLIS = 947182440000L;
    private static final double DAY_MILLIS = 86400000.0;

    /**
     * Read at each call, so the index follows any later change to this Calendar.
     */
    private final Calendar calendar;

    public MoonPhaseCalculator(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Index into MoonPhase.values(): the moon's age split into eight equal parts, each centred on
     * its phase, so 0 spans the days around the new moon.
     */
    public int getPhaseIndex() {
        double days = (calendar.getTimeInMillis() - KNOWN_NEW_MOON_MILLIS) / DAY_MILLIS;
        // The double remainder keeps age in [0, month) for instants before the reference: days of
        // -1 give -1 % month = -1, then adding the month and taking % again gives 28.53.
        double age = ((days % SYNODIC_MONTH_DAYS) + SYNODIC_MONTH_DAYS) % SYNODIC_MONTH_DAYS;
        // Adding 0.5 centres each slot. Age 14.77 gives 4.0 + 0.5, which floors to 4, FULL. Age 28
        // gives 8.09, which floors to 8, and % 8 wraps it to NEW.
        return (int) Math.floor(age / SYNODIC_MONTH_DAYS * 8 + 0.5) % 8;
    }
}
