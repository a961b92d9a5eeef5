/*
 * Holds the user's hour format, temperature unit and standby mode, all three of which must be
 * non-null, and builds them from a Wear DataMap by enum ordinal.
 */
package com.quavonex.facescollection.library.model;

import com.google.android.gms.wearable.DataMap;

public class DisplayFormat {
    private final StandbyMode standbyMode;
    private HoursFormat hoursFormat;
    private TempFormat tempFormat;

    /**
     * A null argument fails at once with a NullPointerException that names the missing field.
     */
    public DisplayFormat(HoursFormat hoursFormat, TempFormat tempFormat, StandbyMode standbyMode) {
        if (hoursFormat == null) {
            throw new NullPointerException("HoursFormat cannot be null");
        }

        if (tempFormat == null) {
            throw new NullPointerException("TempFormat cannot be null");
        }

        if (standbyMode == null) {
            throw new NullPointerException("StandbyMode cannot be null");
        }

        this.hoursFormat = hoursFormat;
        this.tempFormat = tempFormat;
        this.standbyMode = standbyMode;
    }

    /**
     * Each int in the DataMap is an ordinal. For example, a DMKEY_HOURS_FORMAT of 1 gives TWELVE
     * and 0 gives TWENTYFOR. A value past the end of an enum throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DisplayFormat fromDataMap(DataMap dataMap) {
        return new DisplayFormat(HoursFormat.values()[dataMap.getInt("DMKEY_HOURS_FORMAT")],
                TempFormat.values()[dataMap.getInt("DMKEY_TEMP_FORMAT")],
                StandbyMode.values()[dataMap.getInt("DMKEY_STANDBY_MODE")]
        );
    }

    public HoursFormat getHoursFormat() {
        return hoursFormat;
    }

    public TempFormat getTempFormat() {
        return tempFormat;
    }

    public StandbyMode getStandbyMode() {
        return standbyMode;
    }

    @Override
    public boolean equals(Object o) {
        // Enum constants are singletons, so comparing the fields with != is enough.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DisplayFormat that = (DisplayFormat) o;

        if (hoursFormat != that.hoursFormat) return false;
        if (tempFormat != that.tempFormat) return false;
        return standbyMode == that.standbyMode;

    }

    @Override
    public int hashCode() {
        // Combines the field hashes in the usual chain with a multiplier of 31.
        int result = hoursFormat != null ? hoursFormat.hashCode() : 0;
        result = 31 * result + (tempFormat != null ? tempFormat.hashCode() : 0);
        return result;
    }
}
