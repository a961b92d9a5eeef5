/*
 * Reads the string stored under "value" in a DataMap; deserialize forwards to decode.
 */
package com.quavonex.sync;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.DataMapDeserializer;

final class FlavorDecoder implements DataMapDeserializer {
    @Override
    public String deserialize(DataMap dataMap) {
        return this.decode(dataMap);
    }

    public String decode(DataMap dataMap) {
        return dataMap.getString("value");
    }
}
