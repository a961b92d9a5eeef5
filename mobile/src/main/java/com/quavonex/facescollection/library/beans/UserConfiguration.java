/*
 * Holds three display choices (hour format, temperature unit and standby mode), none of them null,
 * and converts them to and from a DataMap. Each enum is stored as its ordinal, so the order of
 * constants in HoursFormat, TempFormat and StandbyMode is part of the stored format.
 */
package com.quavonex.facescollection.library.beans;

import com.google.android.gms.wearable.DataMap;

public class UserConfiguration {

    private final StandbyMode standbyMode;
    private HoursFormat hoursFormat;
    private TempFormat tempFormat;

    /**
     * Rejects each null argument with its own message, checked in parameter order.
     */
    public UserConfiguration(HoursFormat hoursFormat, TempFormat tempFormat, StandbyMode standbyMode){
        if(hoursFormat == null) throw new NullPointerException("HoursFormat cannot be null");
        if(tempFormat == null) throw new NullPointerException("TempFormat cannot be null");
        if(standbyMode == null) throw new NullPointerException("StandbyMode cannot be null");
        this.hoursFormat = hoursFormat;
        this.tempFormat = tempFormat;
        this.standbyMode = standbyMode;
    }

    /**
     * Missing keys read as 0 and map to the first constant, here TWENTYFOR, CELSIUS and NORMAL; a
     * stored number beyond the last constant throws ArrayIndexOutOfBoundsException.
     */
    public static UserConfiguration fromDataMap(DataMap dataMap){
        return new UserConfiguration(
                HoursFormat.values()[dataMap.getInt("DMKEY_HOURS_FORMAT")],
                TempFormat.values()[dataMap.getInt("DMKEY_TEMP_FORMAT")],
                StandbyMode.values()[dataMap.getInt("DMKEY_STANDBY_MODE")]);
    }

    public HoursFormat getHoursFormat() {
        return hoursFormat;
    }

    public TempFormat getTempFormat() {
        return tempFormat;
    }

    public DataMap toDataMap(){
        DataMap dataMap = new DataMap();

        dataMap.putInt("DMKEY_HOURS_FORMAT", hoursFormat.ordinal());
        dataMap.putInt("DMKEY_TEMP_FORMAT", tempFormat.ordinal());
        dataMap.putInt("DMKEY_STANDBY_MODE", standbyMode.ordinal());

        return dataMap;
    }

    /**
     * Ordinals are stored: TWENTYFOR is 0 and TWELVE is 1.
     */
    public enum HoursFormat {
        TWENTYFOR, TWELVE
    }

    public enum TempFormat {
        CELSIUS, FAHRENHEIT
    }

    public enum StandbyMode {
        NORMAL,
        AVOID
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserConfiguration that = (UserConfiguration) o;

        // Enum constants are singletons, so identity comparison is enough for all three fields.
        if (hoursFormat != that.hoursFormat) return false;
        if (tempFormat != that.tempFormat) return false;
        return standbyMode == that.standbyMode;

    }

    @Override
    public int hashCode() {
        int result = hoursFormat != null ? hoursFormat.hashCode() : 0;
        result = 31 * result + (tempFormat != null ? tempFormat.hashCode() : 0);
        return result;
    }
}
