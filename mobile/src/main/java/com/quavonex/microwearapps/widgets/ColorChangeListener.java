/*
 * Neither call carries the widget, so each implementer must already know which widget it serves.
 */
package com.quavonex.microwearapps.widgets;

/**
 * Told which row of a CustomizeColorWidget the user tapped.
 */
public interface ColorChangeListener {
    void pickColor();

    void pickBlendingMode();
}
