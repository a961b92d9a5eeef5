/*
 * Applies one config value and reports, as a ConfigResult that callers can merge, what the face
 * must redo.
 */
package com.quavonex.datamap;

/**
 * Takes one decoded config value by its data-layer path.
 */
public interface ConfigSetter {
    ConfigResult setValue(String fullPath, Object value);
}
