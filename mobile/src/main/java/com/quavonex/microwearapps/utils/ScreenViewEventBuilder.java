/*
 * A fluent builder: screen() stores a name and returns the same builder for chaining, and build()
 * makes a ScreenViewEvent from that name.
 */
package com.quavonex.microwearapps.utils;

public class ScreenViewEventBuilder {
    private String screen;

    ScreenViewEventBuilder() {
    }

    public ScreenViewEvent build() {
        return new ScreenViewEvent(screen);
    }

    public ScreenViewEventBuilder screen(String screen) {
        this.screen = screen;
        return this;
    }

    @Override
    public String toString() {
        return "TagManagerHandler.ScreenViewEvent.ScreenViewEventBuilder(screen=" + screen + ")";
    }
}
