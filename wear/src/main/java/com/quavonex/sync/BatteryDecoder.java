/*
 * Reads the float stored under "value" in a DataMap; deserialize forwards to decode.
 */
package com.quavonex.sync;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.DataMapDeserializer;

final class BatteryDecoder implements DataMapDeserializer {
    @Override
    public Float deserialize(DataMap dataMap) {
        return this.decode(dataMap);
    }

    public Float decode(DataMap dataMap) {
        return dataMap.getFloat("value");
    }
}
