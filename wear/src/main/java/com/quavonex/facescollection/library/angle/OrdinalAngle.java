package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * Ordinal Angle.
 */
public abstract class OrdinalAngle<T> extends ImageIndicator<T> {

    protected abstract WeatherCondition2 getCondition(T info);

    @Override
    public float computeValue(T info, DisplayFormat format) {
        WeatherCondition2 condition = getCondition(info);
        // A missing condition gives -1, below any ordinal. Reordering WeatherCondition2 constants
        // changes every value.
        return condition == null ? -1 : condition.ordinal();
    }
}
