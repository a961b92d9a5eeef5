/*
 * Refresh periods, each carrying its length in minutes; WearSettings stores them by ordinal, so
 * reordering them changes saved choices.
 */
package com.quavonex.microwearapps;

/**
 * How often WearUpdaterService runs, in the item order of pw_weatherrefresh.
 */
public enum RefreshInterval {
    FIFTEEN_MINUTES(15), THIRTY_MINUTES(30), ONE_HOUR(60), TWO_HOURS(120), THREE_HOURS(180);

    private final int mins;

    RefreshInterval(int mins) {
        this.mins = mins;
    }

    public int getMins() {
        return mins;
    }
}
