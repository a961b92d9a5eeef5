/*
 * Copies a string map to and from a DataMap, with each entry under its own key, so an empty map
 * gives an empty DataMap.
 */
package com.quavonex.wear;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.converter.DataMapConverter;

import java.util.HashMap;

final class MapConverter implements DataMapConverter<HashMap<String, String>> {

    @Override
    public DataMap toDataMap(HashMap<String, String> map) {
        DataMap dataMap = new DataMap();
        for (String key : map.keySet()) {
            dataMap.putString(key, map.get(key));
        }
        return dataMap;
    }

    @Override
    public HashMap<String, String> fromDataMap(DataMap dataMap) {
        // Sized in advance to the DataMap's key count.
        HashMap<String, String> map = new HashMap<String, String>(dataMap.keySet().size());
        for (String key : dataMap.keySet()) {
            map.put(key, dataMap.getString(key));
        }
        return map;
    }
}
