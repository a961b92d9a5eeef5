/*
 * Turns a Wearable DataMap into a WeatherLocation through the DataMapDeserializer interface,
 * leaving all field reading to WeatherLocation.fromDataMap.
 */
package com.quavonex.sync;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.DataMapDeserializer;
import com.quavonex.facescollection.library.model.WeatherLocation;

/**
 * Decodes /location items. deserialize only forwards to decode.
 */
final class LocationDecoder implements DataMapDeserializer {
    /**
     * Narrows the return type to WeatherLocation, so callers holding this class need no cast.
     */
    @Override
    public WeatherLocation deserialize(DataMap dataMap) {
        return this.decode(dataMap);
    }

    public WeatherLocation decode(DataMap dataMap) {
        return WeatherLocation.fromDataMap(dataMap);
    }
}
