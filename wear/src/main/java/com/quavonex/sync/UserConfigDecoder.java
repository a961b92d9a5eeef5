/*
 * Turns a DataMap into a DisplayFormat by handing it to DisplayFormat.fromDataMap; deserialize
 * only forwards to decode, which does the conversion.
 */
package com.quavonex.sync;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.DataMapDeserializer;
import com.quavonex.facescollection.library.model.DisplayFormat;

final class UserConfigDecoder implements DataMapDeserializer {
    @Override
    public DisplayFormat deserialize(DataMap dataMap) {
        return this.decode(dataMap);
    }

    public DisplayFormat decode(DataMap dataMap) {
        return DisplayFormat.fromDataMap(dataMap);
    }
}
