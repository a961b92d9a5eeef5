/*
 * Stores an enum constant as its ordinal under the key "value" and reads it back by indexing the
 * class's constants; for example, the third constant is written as 2, so reordering the enum
 * changes what stored maps decode to.
 */
package com.quavonex.converter;

import com.google.android.gms.wearable.DataMap;

public class EnumDataMapConverter<X extends Enum<X>> implements DataMapConverter<X> {
    public static final String VALUE_KEY = "value";
    private final Class<X> enumClass;

    public EnumDataMapConverter(Class<X> enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public DataMap toDataMap(X instance) {
        DataMap dm = new DataMap();
        dm.putInt(VALUE_KEY, instance.ordinal());
        return dm;
    }

    @Override
    public X fromDataMap(DataMap dataMap) {
        return enumClass.getEnumConstants()[dataMap.getInt(VALUE_KEY)];
    }
}
