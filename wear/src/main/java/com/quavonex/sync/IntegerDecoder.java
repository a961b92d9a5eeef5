/*
 * Turns a data map holding one int under "value" into a boxed Integer; a missing key yields 0 from
 * DataMap.getInt, never null.
 */
package com.quavonex.sync;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.DataMapDeserializer;

final class IntegerDecoder implements DataMapDeserializer {
    @Override
    public Integer deserialize(DataMap dataMap) {
        // Registered for /overlayColor. It reads the int under the key "value".
        return dataMap.getInt("value");
    }
}
