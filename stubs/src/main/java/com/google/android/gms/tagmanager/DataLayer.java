/*
 * Stand-in for Google Play Services' DataLayer (com.google.android.gms.tagmanager): the model that
 * pushed values are merged into; get reads the latest value of a key ("event" names the last
 * event pushed).
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    private final Map<String, Object> model = new HashMap<String, Object>();

    DataLayer() {
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> update) {
        // Replaces nested maps whole; the library merges them deeply.
        model.putAll(update);
        model.put("event", eventName);
    }

    public synchronized Object get(String key) {
        return model.get(key);
    }
}
