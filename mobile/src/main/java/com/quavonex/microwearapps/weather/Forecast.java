/*
 * One forecast day; entry 0 supplies today's high and low.
 */
package com.quavonex.microwearapps.weather;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class Forecast {
    int _rawDate;
    String date;
    String code;
    float low;
    float high;
}
