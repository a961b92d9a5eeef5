/*
 * Standby display choice, read by ordinal in DisplayFormat.fromDataMap, so reordering the
 * constants changes which one a stored value selects.
 */
package com.quavonex.facescollection.library.model;

public enum StandbyMode {
    NORMAL, AVOID
}
