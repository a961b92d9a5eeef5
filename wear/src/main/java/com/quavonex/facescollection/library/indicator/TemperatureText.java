/*
 * Shows the temperature unit letter: C for Celsius, and F for every other format value, including
 * null. The time input is ignored.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.Timed;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.TempFormat;

/**
 * Temperature Text.
 */
public class TemperatureText extends TextIndicator<Timed> {
    private static final String F = "F";
    private static final String C = "C";
    /**
     * Starts empty, so the first needsRedraw always reports a change, since neither C nor F equals
     * it.
     */
    private transient String curValue = "";

    @Override
    public String buildText(Context context) {
        return curValue;
    }

    @Override
    public boolean needsRedraw(Timed timed, DisplayFormat format) {
        String newValue;
        if (TempFormat.CELSIUS.equals(format.getTempFormat())) {
            newValue = C;
        } else {
            newValue = F;
        }
        boolean changed = !newValue.equals(curValue);
        curValue = newValue;
        return changed;
    }
}
