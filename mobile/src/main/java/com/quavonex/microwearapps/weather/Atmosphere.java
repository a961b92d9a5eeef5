/*
 * Atmosphere readings filled by Gson; buildDataHolder reads pressure and humidity.
 */
package com.quavonex.microwearapps.weather;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class Atmosphere {
    float visibility;
    float pressure;
    float humidity;
}
