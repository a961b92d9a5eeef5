/*
 * Callback for changed values; the returned ConfigItem says what the receiver needs.
 */
package com.quavonex.converter;

/**
 * Receives each data-layer value whose decoded content changed, keyed by its path.
 */
public interface ChangeListener {
    ConfigItem onValueChanged(String path, Object value);
}
