/*
 * Location details Gson fills from the response's place object.
 */
package com.quavonex.microwearapps.weather;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class Place {
    float lat;
    float lon;
    String woeid;
    String name;
    String timezone;
}
