/*
 * Wind speed and direction Gson fills from the weather response.
 */
package com.quavonex.microwearapps.weather;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class Wind {
    float speed;
    float direction;
}
