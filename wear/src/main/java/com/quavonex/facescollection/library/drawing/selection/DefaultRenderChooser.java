package com.quavonex.facescollection.library.drawing.selection;

import com.quavonex.facescollection.library.indicators2.Indicator;
import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.StandbyMode;

public class DefaultRenderChooser implements RenderChooser {
    @Override
    public boolean choose(Indicator indicator, boolean dimmed, IndicatorData data, DisplayFormat displayFormat) {
        // A null standby mode counts as normal; any non-NORMAL mode uses the light-visibility flag
        // and ignores dimmed. The data argument is unused here.
        return (displayFormat.getStandbyMode() != null && !StandbyMode.NORMAL.equals(displayFormat.getStandbyMode())) ? indicator.isVisibleInLight() : indicator.isVisible(dimmed);
    }

}
