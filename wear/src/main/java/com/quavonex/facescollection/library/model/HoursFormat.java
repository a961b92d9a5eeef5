/*
 * Clock format choice, chosen by ordinal in DisplayFormat.fromDataMap, so the order of the
 * constants matters.
 */
package com.quavonex.facescollection.library.model;

public enum HoursFormat {
    TWENTYFOR, TWELVE
}
