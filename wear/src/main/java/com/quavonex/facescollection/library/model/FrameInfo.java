/*
 * Pairs each moon phase with the resource id of the image drawn for it, which getResID hands out.
 * The enum holds no other state, so a phase read from the data maps straight to its picture.
 */
package com.quavonex.facescollection.library.model;

/**
 * Moon phases in lunar order from new moon. WeatherData reads them by ordinal, so declaration
 * order is part of the data format.
 */
public enum FrameInfo {
    /**
     * Ordinal 0 is NEW, so the phone's MOONPHASE value 1 reads as WAXING_CRESCENT, which the tests
     * see drawn as "Waxing crescent".
     */
    NEW(ResourceIds.moon_phase_new), WAXING_CRESCENT(ResourceIds.moon_phase_waxing_crescent),
    FIRST_QUARTER(ResourceIds.moon_phase_first_quarter), WAXING_GIBBOUS(ResourceIds.moon_phase_waxing_gibbous),
    FULL(ResourceIds.moon_phase_full), WANING_GIBBOUS(ResourceIds.moon_phase_waning_gibbous),
    THIRD_QUARTER(ResourceIds.moon_phase_third_quarter), WANING_CRESCENT(ResourceIds.moon_phase_waning_crescent);

    private final int resID;

    FrameInfo(int resID) {
        this.resID = resID;
    }

    public int getResID() {
        return resID;
    }
}
