/*
 * Eight moon phases, each paired with the string id of its display name; the index from
 * MoonPhaseCalculator selects one through values().
 */
package com.quavonex.facescollection.library.beans;

/**
 * Moon phases in lunar order from new moon. Sent by ordinal to the watch's FrameInfo, so the
 * order is part of the data format.
 */
public enum MoonPhase {
    NEW(StringResources.moon_phase_new),
    WAXING_CRESCENT(StringResources.moon_phase_waxing_crescent),
    FIRST_QUARTER(StringResources.moon_phase_first_quarter),
    WAXING_GIBBOUS(StringResources.moon_phase_waxing_gibbous),
    FULL(StringResources.moon_phase_full),
    WANING_GIBBOUS(StringResources.moon_phase_waning_gibbous),
    THIRD_QUARTER(StringResources.moon_phase_third_quarter),
    WANING_CRESCENT(StringResources.moon_phase_waning_crescent);

    /**
     * An id from StringResources naming the phase; no two constants share one.
     */
    private final int stringResId;

    MoonPhase(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
