/*
 * Holds one screen name for a screen-view event and turns it into the map that TagManagerHandler
 * pushes.
 */
package com.quavonex.microwearapps.utils;

import java.util.HashMap;

public class ScreenViewEvent {
    public String screen;

    ScreenViewEvent(String screen) {
        this.screen = screen;
    }

    public static ScreenViewEventBuilder builder() {
        return new ScreenViewEventBuilder();
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        // Each call builds a new map, and the value is null if no screen was set.
        map.put("screenName", screen);
        return map;
    }

    @Override
    public String toString() {
        return "TagManagerHandler.ScreenViewEvent(screen=" + screen + ")";
    }
}
