/*
 * Base for the conditions that pick an indicator image: each subclass decides in matches whether a
 * float qualifies against the stored value, a Float or a FloatRange. It also carries the image URL
 * and an optional dimmed URL, plus the Gson adapters that write and read its subclasses by a type
 * tag.
 */
package com.quavonex.facescollection.library.indicators2;

import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Associates a condition on the indicator value with the image shown when it matches.
 */
public abstract class Threshold<T> {
    public static JsonDeserializer<Threshold> JSONDESERIALIZER = new ThresholdDeserializer();
    public static JsonSerializer<Threshold> JSONSERIALIZER = new ThresholdSerializer();
    private String url;
    private String urlDimmed;
    private T value;

    public Threshold() {
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null or empty dimmed URL falls back to the normal one, so dimmed mode gets the normal
     * image when no dimmed image is set.
     */
    public String getUrlFor(boolean dimmed) {
        return dimmed && !TextUtils.isEmpty(getDimmedUrl()) ? getDimmedUrl() : getUrl();
    }

    public String getDimmedUrl() {
        return urlDimmed;
    }

    public final T getValue() {
        return value;
    }

    public abstract boolean matches(float current);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so a GreaterThanThreshold and a LessThanThreshold with the
        // same value and URLs are not equal.
        if (o == null || getClass() != o.getClass()) return false;

        Threshold threshold = (Threshold) o;

        if (url != null ? !url.equals(threshold.url) : threshold.url != null) return false;
        if (urlDimmed != null ? !urlDimmed.equals(threshold.urlDimmed) : threshold.urlDimmed != null)
            return false;
        return !(value != null ? !value.equals(threshold.value) : threshold.value != null);

    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (urlDimmed != null ? urlDimmed.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
