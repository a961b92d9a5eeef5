/*
 * Passes both directions to WeatherDataHolder's own toDataMap and fromDataMap, so the weather key
 * layout lives in the holder and WearDataSync only routes it by path.
 */
package com.quavonex.wear;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.converter.DataMapConverter;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;

final class WeatherConverter implements DataMapConverter<WeatherDataHolder> {
    @Override
    public DataMap toDataMap(WeatherDataHolder object) {
        return object.toDataMap();
    }

    @Override
    public WeatherDataHolder fromDataMap(DataMap dataMap) {
        return WeatherDataHolder.fromDataMap(dataMap);
    }
}
