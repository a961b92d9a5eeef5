/*
 * Serializable wrapper around an id-to-name map; getFeatures returns the map itself, so changes
 * made by callers show in this object.
 */
package com.quavonex.microwearapps.net.beans;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Display names of the watch-face features, by feature id.
 */
public class Features implements Serializable {
    HashMap<String, String> features;

    public HashMap<String, String> getFeatures() {
        return features;
    }
}
