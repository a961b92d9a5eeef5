/*
 * Stores an int under the "value" key of a DataMap and reads it back. A null Integer throws when
 * putInt unboxes it.
 */
package com.quavonex.wear;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.converter.DataMapConverter;

final class IntegerConverter implements DataMapConverter<Integer> {

    @Override
    public DataMap toDataMap(Integer value) {
        DataMap dataMap = new DataMap();
        dataMap.putInt("value", value);
        return dataMap;
    }

    @Override
    public Integer fromDataMap(DataMap dataMap) {
        return dataMap.getInt("value");
    }
}
