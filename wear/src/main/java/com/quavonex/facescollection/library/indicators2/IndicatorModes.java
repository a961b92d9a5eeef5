/*
 * Pairs the normal text style with a dimmed one for low-bit ambient mode; TextIndicator picks
 * between them.
 */
package com.quavonex.facescollection.library.indicators2;

import com.quavonex.facescollection.library.model.TextStyle;

public class IndicatorModes {

    private TextStyle normalMode;

    private TextStyle dimmedMode;

    public IndicatorModes(){

    }

    public TextStyle getNormalMode() {
        return normalMode;
    }

    public TextStyle getDimmedMode() {
        return dimmedMode;
    }
}
