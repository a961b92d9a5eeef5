/*
 * Writes an Indicator with Gson using its runtime class, so fields declared in the subclass are
 * written along with the inherited ones; a null indicator yields null.
 */
package com.quavonex.facescollection.library.indicators2;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class IndicatorSerializer implements JsonSerializer<Indicator> {

    @Override
    public JsonElement serialize(Indicator indicator, Type type, JsonSerializationContext jsonSerializationContext) {
        if (indicator == null) {
            return null;
        }
        return jsonSerializationContext.serialize(indicator, indicator.getClass());
    }
}
