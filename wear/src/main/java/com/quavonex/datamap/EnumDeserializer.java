package com.quavonex.datamap;

import com.google.android.gms.wearable.DataMap;

public class EnumDeserializer<X extends Enum<X>> implements DataMapDeserializer {
    private final Class<X> enumClass;

    public EnumDeserializer(Class<X> enumClass) {
        this.enumClass = enumClass;
    }

    // The enum is stored by its ordinal under the "value" key
    public X decodeEnum(DataMap dataMap) {
        // An index outside the enum's constants throws ArrayIndexOutOfBoundsException, and
        // reordering the constants changes what stored data decodes to.
        return enumClass.getEnumConstants()[dataMap.getInt("value")];
    }

    /**
     * The interface is implemented raw, so this returns Object.
     */
    @Override
    public Object deserialize(DataMap dataMap) {
        return decodeEnum(dataMap);
    }
}
