/*
 * Plain record with three public fields that any code may change. Since the constructor is
 * package-private, code in other packages gets instances through UserEventBuilder, and each toMap
 * call reflects the fields as they are at that moment.
 */
package com.quavonex.microwearapps.utils;

import java.util.HashMap;

/**
 * User action posted to the bus; toMap is what gets pushed to TagManager.
 */
public class UserEvent {
    public String eventCategory;
    public String targetObject;
    public String label;

    UserEvent(String eventCategory, String targetObject, String label) {
        this.eventCategory = eventCategory;
        this.targetObject = targetObject;
        this.label = label;
    }

    public static UserEventBuilder builder() {
        return new UserEventBuilder();
    }

    /**
     * Builds a new map on each call, with the target object as the event action.
     */
    public HashMap<String, Object> toMap() {
        // Null fields go in as null values, which HashMap accepts, so the map always has all three
        // keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventCategory", eventCategory);
        map.put("eventAction", targetObject);
        map.put("eventLabel", label);
        return map;
    }
}
