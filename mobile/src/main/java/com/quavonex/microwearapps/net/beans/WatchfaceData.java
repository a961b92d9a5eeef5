/*
 * Serializable record whose getters return the fields themselves, so callers share the features
 * array rather than a copy, and any field never assigned reads as null.
 */
package com.quavonex.microwearapps.net.beans;

import java.io.Serializable;

/**
 * One watch face of the catalogue. features holds ids that Features names.
 */
public class WatchfaceData implements Serializable {
    String name;
    String imageUrl;
    String packageName;
    String[] features;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String[] getFeatures() {
        return features;
    }
}
