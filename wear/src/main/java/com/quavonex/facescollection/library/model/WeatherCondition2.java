/*
 * Weather conditions split into day and night variants, each holding an int from ResourceIds. Both
 * variants of a condition share the same value; for example, CLEAR_SKY_DAY and CLEAR_SKY_NIGHT
 * both hold clear_sky.
 */
package com.quavonex.facescollection.library.model;

public enum WeatherCondition2 {
    /**
     * The order of the constants matters because WeatherData.fromDataMap selects a condition by
     * ordinal: 0 is CLEAR_SKY_DAY, 1 is CLEAR_SKY_NIGHT and 17 is MIST_NIGHT.
     */
    CLEAR_SKY_DAY(ResourceIds.clear_sky), CLEAR_SKY_NIGHT(ResourceIds.clear_sky), FEW_CLOUDS_DAY(ResourceIds.few_clouds), FEW_CLOUDS_NIGHT(ResourceIds.few_clouds),
    SCATTERED_CLOUDS_DAY(ResourceIds.scattered_clouds), SCATTERED_CLOUDS_NIGHT(ResourceIds.scattered_clouds), BROKEN_CLOUDS_DAY(ResourceIds.broken_clouds),
    BROKEN_CLOUDS_NIGHT(ResourceIds.broken_clouds), SHOWER_RAIN_DAY(ResourceIds.shower_rain), SHOWER_RAIN_NIGHT(ResourceIds.shower_rain),
    RAIN_DAY(ResourceIds.rain), RAIN_NIGHT(ResourceIds.rain), THUNDERSTORM_DAY(ResourceIds.thunderstorm), THUNDERSTORM_NIGHT(ResourceIds.thunderstorm),
    SNOW_DAY(ResourceIds.snow), SNOW_NIGHT(ResourceIds.snow), MIST_DAY(ResourceIds.mist), MIST_NIGHT(ResourceIds.mist);

    private final int stringResId;

    WeatherCondition2(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResID() {
        return stringResId;
    }
}
