/*
 * Copies every key of a DataMap into a HashMap, reading each value with getString; deserialize
 * forwards to decode.
 */
package com.quavonex.sync;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.datamap.DataMapDeserializer;

import java.util.HashMap;
import java.util.Iterator;

final class UserOverridesDecoder implements DataMapDeserializer {
    @Override
    public HashMap<String, String> deserialize(DataMap dataMap) {
        return this.decode(dataMap);
    }

    public HashMap<String, String> decode(DataMap dataMap) {
        // Initial capacity is the key count; an empty DataMap gives an empty map.
        HashMap<String, String> overrides = new HashMap<String, String>(dataMap.keySet().size());
        Iterator iterator = dataMap.keySet().iterator();

        while (iterator.hasNext()) {
            // The raw Iterator yields Object, hence the cast.
            String key = (String) iterator.next();
            overrides.put(key, dataMap.getString(key));
        }

        return overrides;
    }
}
