/*
 * Pairs each weather condition, in a day and a night variant, with the string id of its
 * description.
 */
package com.quavonex.facescollection.library.beans;

/**
 * Sent by ordinal to the watch's WeatherCondition2, so the constants keep its order. Day and
 * night share one description.
 */
public enum WeatherCondition {
    /**
     * Constants come in day/night pairs, so ordinal / 2 picks the condition and ordinal % 2 is 1
     * for night; inserting a single constant shifts every pair after it.
     */
    CLEAR_SKY_DAY(StringResources.clear_sky), CLEAR_SKY_NIGHT(StringResources.clear_sky),
    FEW_CLOUDS_DAY(StringResources.few_clouds), FEW_CLOUDS_NIGHT(StringResources.few_clouds),
    SCATTERED_CLOUDS_DAY(StringResources.scattered_clouds), SCATTERED_CLOUDS_NIGHT(StringResources.scattered_clouds),
    BROKEN_CLOUDS_DAY(StringResources.broken_clouds), BROKEN_CLOUDS_NIGHT(StringResources.broken_clouds),
    SHOWER_RAIN_DAY(StringResources.shower_rain), SHOWER_RAIN_NIGHT(StringResources.shower_rain),
    RAIN_DAY(StringResources.rain), RAIN_NIGHT(StringResources.rain),
    THUNDERSTORM_DAY(StringResources.thunderstorm), THUNDERSTORM_NIGHT(StringResources.thunderstorm),
    SNOW_DAY(StringResources.snow), SNOW_NIGHT(StringResources.snow),
    MIST_DAY(StringResources.mist), MIST_NIGHT(StringResources.mist);

    private final int stringResId;

    WeatherCondition(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
