package com.quavonex.converter;

import com.google.android.gms.wearable.DataMap;

/**
 * Interface to define a converter to/from DataMaps
 */
public interface DataMapConverter<T> {
    /**
     * A map produced by toDataMap should be read back with fromDataMap of the same converter.
     */
    DataMap toDataMap(T instance);
    T fromDataMap(DataMap dataMap);
}
