/*
 * Stores a string under the "value" key of a DataMap and reads it back. WearDataSync uses it for
 * the flavor path.
 */
package com.quavonex.wear;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.converter.DataMapConverter;

final class StringConverter implements DataMapConverter<String> {

    @Override
    public DataMap toDataMap(String value) {
        DataMap dataMap = new DataMap();
        dataMap.putString("value", value);
        return dataMap;
    }

    @Override
    public String fromDataMap(DataMap dataMap) {
        return dataMap.getString("value");
    }

}
