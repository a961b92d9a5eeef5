/*
 * Callback that a Layout calls on the main looper at each clock-aligned interval.
 */
package com.quavonex.facescollection.library.drawing.selection;

/**
 * What a Layout ticks.
 */
public interface Position {
    void tick();
}
