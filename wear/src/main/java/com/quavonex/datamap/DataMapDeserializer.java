/*
 * Converts a Wearable DataMap into a value of type T.
 */
package com.quavonex.datamap;

import com.google.android.gms.wearable.DataMap;

public interface DataMapDeserializer<T> {
    T deserialize(DataMap dataMap);
}
