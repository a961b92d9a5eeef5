/*
 * Passes both directions to UserConfiguration's own toDataMap and fromDataMap, so the user
 * configuration travels through the same converter map as the other types.
 */
package com.quavonex.wear;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.converter.DataMapConverter;
import com.quavonex.facescollection.library.beans.UserConfiguration;

final class UserConfigConverter implements DataMapConverter<UserConfiguration> {
    @Override
    public DataMap toDataMap(UserConfiguration object) {
        return object.toDataMap();
    }

    @Override
    public UserConfiguration fromDataMap(DataMap dataMap) {
        return UserConfiguration.fromDataMap(dataMap);
    }
}
