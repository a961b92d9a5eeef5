package com.quavonex.facescollection.library.drawing.selection;

import com.quavonex.facescollection.library.indicators2.Indicator;
import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.model.DisplayFormat;

public interface RenderChooser {
    /**
     * Returns true when the indicator should be drawn for this dimmed state and display format.
     */
    boolean choose(Indicator indicator, boolean dimmed, IndicatorData data, DisplayFormat displayFormat);

}
