/*
 * Fits LocationHolder to the converter interface by passing both directions to the holder's own
 * toDataMap and fromDataMap, so the key layout lives in LocationHolder.
 */
package com.quavonex.wear;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.converter.DataMapConverter;
import com.quavonex.facescollection.library.beans.LocationHolder;

final class LocationConverter implements DataMapConverter<LocationHolder> {
    @Override
    public DataMap toDataMap(LocationHolder object) {
        return object.toDataMap();
    }

    @Override
    public LocationHolder fromDataMap(DataMap dataMap) {
        return LocationHolder.fromDataMap(dataMap);
    }
}
