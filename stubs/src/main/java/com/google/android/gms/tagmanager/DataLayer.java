/*
 * Stand-in for Google Play Services' DataLayer (com.google.android.gms.tagmanager): the model that
 * pushed values are merged into; get reads the latest value of a key ("event" names the last
 * event pushed).
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    public static final String EVENT_KEY = "event";

    private final Map<String, Object> model = new HashMap<String, Object>();

    DataLayer() {
    }

    public synchronized void push(Map<String, Object> update) {
        model.putAll(update);
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> event = new HashMap<String, Object>(update);
        event.put(EVENT_KEY, eventName);
        push(event);
    }

    public synchronized Object get(String key) {
        return model.get(key);
    }
}
