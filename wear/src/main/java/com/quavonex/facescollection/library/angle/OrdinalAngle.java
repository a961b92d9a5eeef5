package com.quavonex.facescollection.library.angle;

import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.WeatherCondition2;

/**
 * Ordinal Angle.
 */
public abstract class OrdinalAngle<T> extends ImageIndicator<T> {

    protected abstract WeatherCondition2 getUnit(T t);

    @Override
    public float computeValue(T t, DisplayFormat format) {
        WeatherCondition2 u = getUnit(t);
        // A missing unit gives -1, below any ordinal. Reordering WeatherCondition2 constants
        // changes every value.
        return u == null ? -1 : u.ordinal();
    }
}
