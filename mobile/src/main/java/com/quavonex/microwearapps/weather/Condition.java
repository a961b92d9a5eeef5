/*
 * Current temperature and condition code; the code is passed to toCondition.
 */
package com.quavonex.microwearapps.weather;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class Condition {
    float temp;
    String code;
}
