/*
 * Stores a float under the "value" key of a DataMap and reads it back. A null Float throws when it
 * is unboxed.
 */
package com.quavonex.wear;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.converter.DataMapConverter;

final class FloatConverter implements DataMapConverter<Float> {
    @Override
    public DataMap toDataMap(Float value) {
        DataMap dataMap = new DataMap();
        dataMap.putFloat("value", value.floatValue());
        return dataMap;
    }

    @Override
    public Float fromDataMap(DataMap dataMap) {
        return dataMap.getFloat("value");
    }
}
