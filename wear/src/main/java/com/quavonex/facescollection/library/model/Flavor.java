/*
 * A named map of string keys to string values; the package-private fields are filled in directly,
 * as ThemeConfig does.
 */
package com.quavonex.facescollection.library.model;

import java.util.HashMap;

public class Flavor {
    HashMap<String, String> values;
    String name;

    public boolean hasValue(String key) {
        return values.containsKey(key);
    }

    public String getValue(String key) {
        // Returns null for a key that has no value.
        return values.get(key);
    }
}
