/*
 * Turns a Wearable DataMap into WeatherData through the DataMapDeserializer interface, leaving all
 * field reading to WeatherData.fromDataMap.
 */
package com.quavonex.sync;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.DataMapDeserializer;
import com.quavonex.facescollection.library.model.WeatherData;

/**
 * Decodes /weather items into WeatherData. deserialize only forwards to decode.
 */
final class WeatherDecoder implements DataMapDeserializer {
    /**
     * The covariant WeatherData return type spares callers holding this class a cast.
     */
    @Override
    public WeatherData deserialize(DataMap dataMap) {
        return this.decode(dataMap);
    }

    public WeatherData decode(DataMap dataMap) {
        return WeatherData.fromDataMap(dataMap);
    }
}
